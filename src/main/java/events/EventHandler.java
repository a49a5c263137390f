package events;

/**
 * Handler a CalendarView accepts through setEventHandler. The view calls nothing on it yet, so it
 * declares no methods.
 */
public interface EventHandler {
}
