// A stand-in for the Minecraft server's Bukkit API (see README.md), not the real thing.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private record Handler(Listener listener, Method method) {
	}

	private final Server server;
	private final List<Handler> handlers = new ArrayList<>();

	public PluginManager(Server server){
		this.server = server;
	}

	/** Registers the listener's @EventHandler methods. */
	public void registerEvents(Listener listener, Plugin plugin){
		for(Method method : listener.getClass().getMethods()){
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1){
				handlers.add(new Handler(listener, method));
			}
		}
	}

	/** Hands the event to every handler that takes its type; a handler that throws is logged. */
	public void callEvent(Object event){
		for(Handler handler : handlers){
			if(handler.method().getParameterTypes()[0].isInstance(event)){
				try{
					handler.method().invoke(handler.listener(), event);
				}catch(InvocationTargetException e){
					server.print("Could not pass " + event.getClass().getSimpleName() + ": " + e.getCause());
				}catch(IllegalAccessException e){
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
