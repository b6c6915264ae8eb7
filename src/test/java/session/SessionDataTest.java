package session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SessionDataTest {
    @Test
    public void unsetValuesReadAsZeroAndValidAndSetValuesReadBack() {
        SessionData session = new SessionData();
        assertEquals(0L, session.getStartTime());
        assertEquals(0L, session.getActiveDuration());
        assertEquals(0L, session.getFocusTime());
        assertTrue(session.isValid());

        session.setStartTime(1000L);
        session.setActiveDuration(250L);
        session.setFocusTime(40L);
        session.setValid(false);
        session.setSessionId("s-1");
        assertEquals(1000L, session.getStartTime());
        assertEquals(250L, session.getActiveDuration());
        assertEquals(40L, session.getFocusTime());
        assertFalse(session.isValid());
        assertEquals("s-1", session.getSessionId());
    }
}
