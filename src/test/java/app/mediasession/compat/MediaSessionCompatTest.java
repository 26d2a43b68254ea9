/*
 * Checks that the compat helpers read back what a framework PlaybackState, session token and queue
 * item were built with, on Robolectric so the android.media classes work off-device. One helper
 * builds the state with a distinct value in every field, so a getter that read the wrong field
 * would fail its assertion.
 */
package app.mediasession.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.media.MediaDescription;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaSessionCompatTest {

    /**
     * One-entry bundle under "key", so each test can tell which bundle came back by its value.
     */
    private static Bundle extras(String value) {
        Bundle extras = new Bundle();
        extras.putString("key", value);
        return extras;
    }

    private static PlaybackState state() {
        // Argument order is state, position, speed, update time: position 1200, speed 2, last
        // update 300. The first custom action has no extras and the second has some, covering both
        // outcomes of getExtras.
        return new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PAUSED, 1200, 2f, 300)
                .setBufferedPosition(5000)
                .setActions(PlaybackState.ACTION_PLAY)
                .setErrorMessage("no network")
                .setActiveQueueItemId(9)
                .setExtras(extras("state"))
                .addCustomAction("like", "Like", 11)
                .addCustomAction(new PlaybackState.CustomAction.Builder("skip", "Skip", 12).setExtras(extras("skip")).build())
                .build();
    }

    @Test
    public void playbackStateCompatApi21ReadsEveryFieldAndCustomAction() {
        PlaybackState state = state();
        assertEquals(PlaybackState.STATE_PAUSED, PlaybackStateCompatApi21.getState(state));
        assertEquals(1200, PlaybackStateCompatApi21.getPosition(state));
        assertEquals(5000, PlaybackStateCompatApi21.getBufferedPosition(state));
        assertEquals(2f, PlaybackStateCompatApi21.getPlaybackSpeed(state), 0);
        assertEquals(PlaybackState.ACTION_PLAY, PlaybackStateCompatApi21.getActions(state));
        assertEquals("no network", PlaybackStateCompatApi21.getErrorMessage(state));
        assertEquals(300, PlaybackStateCompatApi21.getLastPositionUpdateTime(state));
        assertEquals(9, PlaybackStateCompatApi21.getActiveQueueItemId(state));

        // The list keeps the order the actions were added, so index 0 is "like" and index 1 is
        // "skip".
        List<Object> actions = PlaybackStateCompatApi21.getCustomActions(state);
        assertEquals(2, actions.size());
        assertEquals("like", PlaybackStateCompatApi21.CustomActionCompat.getAction(actions.get(0)));
        assertEquals("Like", PlaybackStateCompatApi21.CustomActionCompat.getName(actions.get(0)));
        assertEquals(11, PlaybackStateCompatApi21.CustomActionCompat.getIcon(actions.get(0)));
        // The three-argument addCustomAction sets no extras, so null is expected here.
        assertNull(PlaybackStateCompatApi21.CustomActionCompat.getExtras(actions.get(0)));
        assertEquals("skip", PlaybackStateCompatApi21.CustomActionCompat.getExtras(actions.get(1)).getString("key"));
    }

    @Test
    public void playbackStateApi22ReadsTheExtras() {
        // The state's own extras hold "state", distinct from the "skip" action's bundle, so
        // reading the wrong bundle would fail.
        assertEquals("state", PlaybackStateApi22.getExtras(state()).getString("key"));
    }

    @Test
    public void validateTokenReturnsATokenAndRejectsAnythingElse() {
        // The token comes from a live session built on the Robolectric application.
        MediaSession.Token token = new MediaSession(RuntimeEnvironment.getApplication(), "test").getSessionToken();
        // assertSame requires the very token passed in, not an equal copy.
        assertSame(token, SessionTokenCompatApi21.validateToken(token));
        // Both null and an object of another type must be rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> SessionTokenCompatApi21.validateToken(null));
        assertThrows(IllegalArgumentException.class, () -> SessionTokenCompatApi21.validateToken("token"));
    }

    @Test
    public void queueItemCompatReadsDescriptionAndQueueId() {
        MediaDescription description = new MediaDescription.Builder().setMediaId("track").build();
        MediaSession.QueueItem item = new MediaSession.QueueItem(description, 4);
        // The identical description object is expected, along with the queue id 4 given to the
        // constructor.
        assertSame(description, SessionTokenCompatApi21.QueueItemCompat.getDescription(item));
        assertEquals(4, SessionTokenCompatApi21.QueueItemCompat.getQueueId(item));
    }
}
