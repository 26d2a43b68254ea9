/*
 * Checks that an untyped token is a platform MediaSession.Token and reads queue items held as
 * plain Object references, casting each argument to the platform type.
 */
package app.mediasession.compat;

import android.media.session.MediaSession;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class SessionTokenCompatApi21 {

    public static Object validateToken(Object token) {
        // A null token also fails this instanceof test and is rejected.
        if (!(token instanceof MediaSession.Token)) {
            throw new IllegalArgumentException("token is not a valid MediaSession.Token object");
        }
        return token;
    }

    public static class QueueItemCompat {
        public static Object getDescription(Object queueItem) {
            return ((MediaSession.QueueItem) queueItem).getDescription();
        }

        public static long getQueueId(Object queueItem) {
            return ((MediaSession.QueueItem) queueItem).getQueueId();
        }
    }
}
