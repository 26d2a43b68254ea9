/*
 * Has a single method, so a caller can write it as an anonymous class or lambda, as the tests do.
 */
package com.symetor.riskstublib;

/**
 * Handed in by the library's caller to openRiskManger; told each risk that is found, as key and
 * value, such as ("root", "1").
 */
public interface RiskStubInterface {

    void setCallback(String key, String value);
}
