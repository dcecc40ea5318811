// Replaces the SmartFox client library (written from the client's calls): receives the client's events.
package sfs2x.client.core;

public interface IEventListener {

    void dispatch(BaseEvent event);
}
