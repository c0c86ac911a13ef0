package com.q4u.notificationsaver.data.eventbus;

/**
 * EventBus message between the service and the screens; the type says what changed.
 */
public class EventMessage {
    private final int eventType;

    public EventMessage(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
