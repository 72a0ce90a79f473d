/*
 * Holds seven flow sources, for status, track, position, duration, error, repeat and queue, each
 * made with FlowBuilder.create(null). setFlowValue writes a value into a flow and returns a
 * PlaybackAction bound to that flow and value.
 */
package com.jalderix.nitro.queueplayer;

import flows.FlowBuilder;
import flow.FlowSource;
import flows.MutableFlow;
import playback.dispatch.PlaybackAction;

public final class StateFlows {

    public final FlowSource statusFlow = FlowBuilder.create(null);
    public final FlowSource trackFlow = FlowBuilder.create(null);
    public final FlowSource positionFlow = FlowBuilder.create(null);
    public final FlowSource durationFlow = FlowBuilder.create(null);
    public final FlowSource errorFlow = FlowBuilder.create(null);
    public final FlowSource repeatFlow = FlowBuilder.create(null);
    public final FlowSource queueFlow = FlowBuilder.create(null);

    /** Sets the flow's value and returns an action bound to the flow and that value. */
    public static PlaybackAction setFlowValue(MutableFlow flow, Object value) {
        // The cast requires the MutableFlow to be a FlowSource; any other implementation throws
        // ClassCastException before the value is set.
        FlowSource source = (FlowSource) flow;
        source.setValue(value);
        return new PlaybackAction(source, value, 15);
    }
}
