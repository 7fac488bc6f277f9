package app.pusher.event;

/**
 * Bridges pusher event callbacks into an Rx emitter; each event's data string becomes one onNext.
 */
public final class EmitterEventListener implements go.a_2 {

    public final nq.m_2 emitter;

    public EmitterEventListener(nq.m_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void a(String eventData) {
        nq.c_2 emitter = this.emitter;
        emitter.onNext(eventData);
    }
}
