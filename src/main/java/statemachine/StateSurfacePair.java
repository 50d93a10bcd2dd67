/*
 * Pairs an Executor2 owner with an EglState. Both are fixed at construction and never change.
 */
package statemachine;

import app.tagging.Tag;
import egl2.EglState;

public final class StateSurfacePair implements Tag{
	public final EglState eglState;
	public final Executor2 owner;

	public StateSurfacePair(Executor2 owner,EglState eglState){
		this.eglState=eglState;
		this.owner=owner;
	}
}
