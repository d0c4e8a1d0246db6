// Stand-in for FML's IModBusEvent: the marker of events posted on a mod bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
