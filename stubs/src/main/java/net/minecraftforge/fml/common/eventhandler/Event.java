package net.minecraftforge.fml.common.eventhandler;

/** Stand-in for the base of the events posted on an EventBus. */
public class Event {
}
