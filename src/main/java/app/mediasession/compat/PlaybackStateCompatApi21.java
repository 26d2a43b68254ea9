/*
 * Exposes fields of the platform PlaybackState, and of its CustomAction entries, to callers that
 * hold them only as plain Object references. Each static method casts its argument to the platform
 * type and returns one getter's value, so an argument of another type throws ClassCastException.
 * The list returned by getCustomActions holds platform CustomAction objects, which are then read
 * through the nested CustomActionCompat methods.
 */
package app.mediasession.compat;

import android.media.session.PlaybackState;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import java.util.List;

@RequiresApi(21)
public class PlaybackStateCompatApi21 {

    public static int getState(Object stateObj) {
        return ((PlaybackState) stateObj).getState();
    }

    public static long getPosition(Object stateObj) {
        return ((PlaybackState) stateObj).getPosition();
    }

    public static long getBufferedPosition(Object stateObj) {
        return ((PlaybackState) stateObj).getBufferedPosition();
    }

    public static float getPlaybackSpeed(Object stateObj) {
        return ((PlaybackState) stateObj).getPlaybackSpeed();
    }

    public static long getActions(Object stateObj) {
        return ((PlaybackState) stateObj).getActions();
    }

    public static CharSequence getErrorMessage(Object stateObj) {
        return ((PlaybackState) stateObj).getErrorMessage();
    }

    public static long getLastPositionUpdateTime(Object stateObj) {
        return ((PlaybackState) stateObj).getLastPositionUpdateTime();
    }

    public static List<Object> getCustomActions(Object stateObj) {
        // The double cast through Object is needed because a List of CustomAction cannot be cast
        // directly to a List of Object; the list itself is returned unconverted.
        return (List<Object>) (Object) ((PlaybackState) stateObj).getCustomActions();
    }

    public static long getActiveQueueItemId(Object stateObj) {
        return ((PlaybackState) stateObj).getActiveQueueItemId();
    }

    /**
     * These accessors follow the same pattern for PlaybackState.CustomAction objects taken from
     * getCustomActions.
     */
    public final static class CustomActionCompat {

        public static String getAction(Object customActionObj){
            return ((PlaybackState.CustomAction) customActionObj).getAction();
        }

        public static CharSequence getName(Object customActionObj){
            return ((PlaybackState.CustomAction) customActionObj).getName();
        }

        public static int getIcon(Object customActionObj){
            return ((PlaybackState.CustomAction) customActionObj).getIcon();
        }

        public static Bundle getExtras(Object customActionObj){
            return ((PlaybackState.CustomAction) customActionObj).getExtras();
        }
    }
}
