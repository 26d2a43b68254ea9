/*
 * Calls every compat getter once and prints the values as a readable demonstration rather than a
 * check. Nothing is asserted, so the test passes whatever the getters return unless one throws. It
 * builds a playing state with two custom actions, reads a live session's token, shows a non-token
 * being rejected, and reads a queue item.
 */
package app.mediasession.compat;

import android.media.MediaDescription;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Reads a framework playback state, a session token and a queue item through the compat classes.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaSessionExample {

    @Test
    public void run() {
        // The same bundle goes to the state and to the repeat action, so both print the same album
        // extra.
        Bundle extras = new Bundle();
        extras.putString("album", "Nocturnes");
        // Playing at 42000 ms with speed 1.5, last updated at 1000; the action mask combines play
        // and pause, so it prints as one number with both bits set.
        PlaybackState state = new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PLAYING, 42000, 1.5f, 1000)
                .setBufferedPosition(60000)
                .setActions(PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE)
                .setErrorMessage("network slow")
                .setActiveQueueItemId(7)
                .setExtras(extras)
                .addCustomAction("like", "Like", 1)
                .addCustomAction(new PlaybackState.CustomAction.Builder("repeat", "Repeat", 2).setExtras(extras).build())
                .build();
        System.out.println("state " + PlaybackStateCompatApi21.getState(state)
                + ", position " + PlaybackStateCompatApi21.getPosition(state)
                + ", buffered " + PlaybackStateCompatApi21.getBufferedPosition(state)
                + ", speed " + PlaybackStateCompatApi21.getPlaybackSpeed(state)
                + ", actions " + PlaybackStateCompatApi21.getActions(state)
                + ", error " + PlaybackStateCompatApi21.getErrorMessage(state)
                + ", updated " + PlaybackStateCompatApi21.getLastPositionUpdateTime(state)
                + ", active item " + PlaybackStateCompatApi21.getActiveQueueItemId(state)
                + ", extras " + PlaybackStateApi22.getExtras(state));
        // Prints "like" with null extras first, then "repeat" with the album bundle.
        for (Object action : PlaybackStateCompatApi21.getCustomActions(state)) {
            System.out.println("custom action " + PlaybackStateCompatApi21.CustomActionCompat.getAction(action)
                    + ", name " + PlaybackStateCompatApi21.CustomActionCompat.getName(action)
                    + ", icon " + PlaybackStateCompatApi21.CustomActionCompat.getIcon(action)
                    + ", extras " + PlaybackStateCompatApi21.CustomActionCompat.getExtras(action));
        }

        MediaSession session = new MediaSession(RuntimeEnvironment.getApplication(), "example");
        System.out.println("validateToken(session token): " + SessionTokenCompatApi21.validateToken(session.getSessionToken()));
        try {
            // Expected to throw; if it returned instead, the catch would not run and nothing would
            // be printed for this call.
            SessionTokenCompatApi21.validateToken("not a token");
        } catch (IllegalArgumentException e) {
            System.out.println("validateToken(\"not a token\"): " + e.getMessage());
        }

        // Queue id 7 matches the state's active queue item id, tying this item to the state above.
        MediaSession.QueueItem item = new MediaSession.QueueItem(
                new MediaDescription.Builder().setMediaId("track-1").setTitle("Nocturne No. 2").build(), 7);
        System.out.println("queue item " + SessionTokenCompatApi21.QueueItemCompat.getQueueId(item)
                + ": " + SessionTokenCompatApi21.QueueItemCompat.getDescription(item));
    }
}
