/*
 * One function object whose invoke branches on kind, with each branch casting the three stored
 * slots to its own types. The branches draw a hosted view or a node's block into a draw scope, or
 * act as visitors in drop-target and focus traversals. Others register back callbacks and return
 * removal handles, build a state cleanup, style a layer scope, or pick an enter/exit transform
 * origin. The result is Unit, a TraversalAction, a Boolean or a new object, depending on kind.
 */
package viewinterop

import activity.BackDispatcher
import androidx.lifecycle.LifecycleOwner
import android.view.View
import backhandler.BackCallback
import backhandler.BackEventCallback
import com.bumptech.glide.DragBounds
import com.facebook.imagepipeline.nativecode.DragEventPositions
import disposal.CallbackRemoval
import draganddrop.DragAndDropCoordinator
import draganddrop.DragAndDropEvent
import draganddrop.DropTarget
import draganddrop.DropTargetNode
import drawscope.DrawScope
import effects.StateCleanup
import focus.FocusOwner
import focus.FocusTargetNode
import graphics.CanvasAdapters
import graphics.LayerScopeImpl
import graphics.TransformOrigin
import kotlin.jvm.internal.Ref
import layer.GraphicsLayer
import node.DelegatableNodes
import node.DrawNode
import node.NodeDrawScope
import node.Subscription
import node.TraversableNode
import node.TraversalAction
import platform.OwnerView
import preconditions.Checks
import runtime.StateValue
import snapshots.ObservableState
import transition.EnterExitState
import transition.EnterTransition
import transition.EnterTransitionImpl
import transition.ExitTransition
import transition.ExitTransitionImpl
import transition.TransitionSpec

class ViewInteropLambda : (Any?) -> Any?
{
	/**
	 * Chooses the invoke branch; the slot types are fixed per kind, so a constructor call with
	 * mismatched slots fails with a ClassCastException at invoke.
	 */
	val kind: Int
	val first: Any?
	val second: Any?
	val third: Any?

	constructor(holder: PlayerListener, type: Subscription, drawnView: PlayerListener)
	{
		kind = 0
		// The slot order follows the kind 0 branch: holder first, drawn view second, subscription
		// third.
		first = holder
		second = drawnView
		third = type
	}

	constructor(interopViewFactoryHolder: FocusTargetNode, interopContainer: FocusOwner, map: (FocusTargetNode) -> Boolean)
	{
		kind = 3
		first = interopViewFactoryHolder
		second = interopContainer
		third = map
	}

	constructor(first: Any?, second: Any?, third: Any?, kind: Int)
	{
		this.kind = kind
		this.first = first
		this.second = second
		this.third = third
	}

	override fun invoke(p1: Any?): Any?
	{
		return when (kind)
		{
			0 ->
			{
				val drawScope = p1 as DrawScope
				val holder: SplashView = first as PlayerListener
				val type = third as Subscription
				val drawnView: View = second as PlayerListener
				val currentCanvas = drawScope.drawContext.canvas
				// Nothing is drawn for a GONE view; otherwise isDrawing stays true for the span of
				// the draw.
				if (holder.view.visibility != View.GONE)
				{
					holder.isDrawing = true
					val androidViewsHandler = type.owner as? OwnerView
					if (androidViewsHandler != null)
					{
						val nativeCanvas = CanvasAdapters.toNativeCanvas(currentCanvas)
						androidViewsHandler.androidViewsHandler
						drawnView.draw(nativeCanvas)
					}
					holder.isDrawing = false
				}
				Unit
			}

			1 ->
			{
				(p1 as DropTargetNode).run {
					// Unattached nodes are skipped along with their subtree; attached ones must
					// start with no active target, which is checked before the factory runs.
					if(!isAttached)
						TraversalAction.SkipSubtreeAndContinueTraversal

					else
					{
						if(activeTarget != null)
							Checks.illegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session")

						val factory = targetFactory
						val target: DropTarget? =
							if (factory != null) factory.invoke(first as DragAndDropEvent) as DropTarget? else null
						activeTarget = target
						// Targets that the factory accepted are recorded with the owner's
						// drag-and-drop coordinator, and the shared BooleanRef becomes true once
						// any node accepts.
						val accepted = target != null

						if (accepted)
							((DelegatableNodes.requireOwner(second as DropTargetNode) as OwnerView)
								.dragAndDropManager as DragAndDropCoordinator).interestedTargets.add(this)

						val anyAccepted = third as Ref.BooleanRef
						anyAccepted.element = anyAccepted.element || accepted

						TraversalAction.ContinueTraversal
					}
				}
			}

			2 ->
			{
				val traversable = p1 as TraversableNode
				val target = traversable as DropTargetNode
				// Stops at the first node that registered interest and whose bounds contain the
				// event's root position, storing it in the ObjectRef; otherwise the walk
				// continues.
				if(((DelegatableNodes.requireOwner(second as DropTargetNode) as OwnerView)
						.dragAndDropManager as DragAndDropCoordinator).interestedTargets.contains(target)
					&& DragBounds.contains(target, DragEventPositions.positionInRoot(third as DragAndDropEvent)))
				{
					@Suppress("UNCHECKED_CAST")
					(first as Ref.ObjectRef<Any?>).element = traversable
					TraversalAction.CancelTraversal
				}

				else TraversalAction.ContinueTraversal
			}

			3 ->
			{
				val focusTarget = p1 as FocusTargetNode

				when(focusTarget)
				{
					// The search origin is rejected, reaching the root throws, and any other node
					// is judged by the supplied predicate.
					first as FocusTargetNode -> false
					(second as FocusOwner).rootNode -> throw IllegalStateException("Focus search landed at the root.")
					else ->
					{
						@Suppress("UNCHECKED_CAST")
						(third as (FocusTargetNode) -> Boolean).invoke(focusTarget)
					}
				}
			}

			4 ->
			{
				val drawScope = p1 as DrawScope
				val nodeScope = first as NodeDrawScope
				val previousNode: DrawNode? = nodeScope.drawNode
				nodeScope.drawNode = second as DrawNode
				// The node scope's draw context is borrowed: its density, direction, canvas, size
				// and layer are saved, replaced by the incoming scope's values, and restored in
				// finally even if the block throws.
				try
				{
					val density = drawScope.drawContext.density
					val layoutDirection = drawScope.drawContext.layoutDirection
					val canvas = drawScope.drawContext.canvas
					val size = drawScope.drawContext.size
					val layer = drawScope.drawContext.graphicsLayer as GraphicsLayer?
					@Suppress("UNCHECKED_CAST")
					val block = third as (Any?) -> Any?
					val previousDensity = nodeScope.drawContext.density
					val previousLayoutDirection = nodeScope.drawContext.layoutDirection
					val previousCanvas = nodeScope.drawContext.canvas
					val previousSize = nodeScope.drawContext.size
					val previousLayer = nodeScope.drawContext.graphicsLayer as GraphicsLayer?
					val context = nodeScope.drawContext
					context.density = density
					context.layoutDirection = layoutDirection
					context.canvas = canvas
					context.size = size
					context.graphicsLayer = layer
					// Save and restore bracket the block, so any transforms or clips it leaves on
					// the canvas are undone.
					canvas.save()
					try
					{
						block.invoke(nodeScope)
					}
					finally
					{
						canvas.restore()
						val restored = nodeScope.drawContext
						restored.density = previousDensity
						restored.layoutDirection = previousLayoutDirection
						restored.canvas = previousCanvas
						restored.size = previousSize
						restored.graphicsLayer = previousLayer
					}
				}
				finally
				{
					// Restores the previous draw node last, after the context, and also on
					// failure.
					nodeScope.drawNode = previousNode
				}
				Unit
			}

			// The value returned by addCallback is discarded; the result is a removal handle of
			// kind 9 holding the callback, and kind 6 uses kind 10.
			5 -> (first as BackDispatcher).addCallback(second as LifecycleOwner, third as BackCallback).let {
				CallbackRemoval(9, third) }

			6 -> (first as BackDispatcher).addCallback(second as LifecycleOwner, third as BackEventCallback).let { CallbackRemoval(10, third) }
			7 -> StateCleanup(first as ObservableState, second, third as TransitionSpec, 1)
			8 -> (p1 as LayerScopeImpl).run {
				val scaleState = second as StateValue?
				val alphaState = first as StateValue?

				val alpha: Float = if(alphaState != null) (alphaState.value as Number).toFloat() else 1.0F
				// A missing state means the default of 1.0; both scale axes read the same second
				// state, so scaling is uniform.
				setAlpha(alpha)
				val scaleX: Float = if(scaleState != null) (scaleState.value as Number).toFloat() else 1.0F
				setScaleX(scaleX)
				val scaleY: Float = if(scaleState != null) (scaleState.value as Number).toFloat() else 1.0F
				setScaleY(scaleY)
				// Without a transform-origin state the layer uses TransformOrigin.Center.
				val transformOrigin = third as StateValue?

				setTransformOrigin(if (transformOrigin != null) (transformOrigin.value as TransformOrigin).packedValue else TransformOrigin.Center)
				Unit
			}


			else ->
			{
				val state = p1 as EnterExitState
				val enter = second as EnterTransition
				val exit = third as ExitTransition

				// Visible uses the stored origin; PreEnter prefers the enter transition's scale
				// origin and falls back to the exit's, and PostExit does the reverse.
				val currentTransform: TransformOrigin? = when(state) {
					EnterExitState.Visible -> first as TransformOrigin?
					EnterExitState.PreEnter -> ((enter as EnterTransitionImpl).data.scale?.let { TransformOrigin(it.transformOrigin) })
						?: (exit as ExitTransitionImpl).data.scale?.let { TransformOrigin(it.transformOrigin) }
					EnterExitState.PostExit -> ((exit as ExitTransitionImpl).data.scale?.let { TransformOrigin(it.transformOrigin) })
						?: (enter as EnterTransitionImpl).data.scale?.let { TransformOrigin(it.transformOrigin) }
				}

				// A null result, such as when neither transition scales, yields the centre origin.
				TransformOrigin(currentTransform?.packedValue ?: TransformOrigin.Center)
			}
		}
	}
}
