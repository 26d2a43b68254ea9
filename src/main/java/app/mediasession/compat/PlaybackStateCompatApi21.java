package app.mediasession.compat;

import android.media.session.PlaybackState;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import java.util.List;

/**
 * Accessors take the framework PlaybackState as a plain Object, so callers can hold it without
 * referring to API 21 types. Passing another type throws ClassCastException, and null throws
 * NullPointerException.
 */
@RequiresApi(21)
public class PlaybackStateCompatApi21 {

    public static int getState2(Object stateObj) {
        return ((PlaybackState) stateObj).getState();
    }

    public static long getPosition2(Object stateObj) {
        return ((PlaybackState) stateObj).getPosition();
    }

    public static long getBufferedPosition2(Object stateObj) {
        return ((PlaybackState) stateObj).getBufferedPosition();
    }

    public static float getPlaybackSpeed2(Object stateObj) {
        return ((PlaybackState) stateObj).getPlaybackSpeed();
    }

    public static long getActions2(Object stateObj) {
        return ((PlaybackState) stateObj).getActions();
    }

    public static CharSequence getErrorMessage2(Object stateObj) {
        return ((PlaybackState) stateObj).getErrorMessage();
    }

    public static long getLastPositionUpdateTime2(Object stateObj) {
        return ((PlaybackState) stateObj).getLastPositionUpdateTime();
    }

    public static List<Object> getCustomActions2(Object stateObj) {
        // The cast goes through Object because Java does not allow a direct cast from
        // List<PlaybackState.CustomAction> to List<Object>. The elements stay CustomAction
        // objects, to be read through CustomActionCompat.
        return (List<Object>) (Object) ((PlaybackState) stateObj).getCustomActions();
    }

    public static long getActiveQueueItemId2(Object stateObj) {
        return ((PlaybackState) stateObj).getActiveQueueItemId();
    }

    /**
     * These accessors follow the same pattern for PlaybackState.CustomAction objects taken from
     * getCustomActions2.
     */
    public final static class CustomActionCompat {

        public static String getAction2(Object customActionObj){
            return ((PlaybackState.CustomAction) customActionObj).getAction();
        }

        public static CharSequence getName2(Object customActionObj){
            return ((PlaybackState.CustomAction) customActionObj).getName();
        }

        public static int getIcon2(Object customActionObj){
            return ((PlaybackState.CustomAction) customActionObj).getIcon();
        }

        public static Bundle getExtras2(Object customActionObj){
            return ((PlaybackState.CustomAction) customActionObj).getExtras();
        }
    }
}
