/*
 * Casts an untyped object to the platform PlaybackState and returns its extras Bundle.
 */
package app.mediasession.compat;

import android.media.session.PlaybackState;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

@RequiresApi(22)
public class PlaybackStateApi22 {

    public static Bundle getExtras(Object stateObj) {
        return ((PlaybackState) stateObj).getExtras();
    }

}
