// Stand-in for FML's FMLCommonSetupEvent; the host runs the enqueued work after the event.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
import java.util.*;
import java.util.concurrent.*;


public class FMLCommonSetupEvent extends Event implements IModBusEvent {
	private final List<Runnable> work = new ArrayList<>();

	public CompletableFuture<Void> enqueueWork(Runnable runnable) {
		CompletableFuture<Void> done = new CompletableFuture<>();
		work.add(() -> {
			runnable.run();
			done.complete(null);
		});
		return done;
	}

	public void runEnqueuedWork() {
		work.forEach(Runnable::run);
		work.clear();
	}
}
