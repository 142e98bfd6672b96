// Stand-in for the device's OpenGL ES renderer (no GL is rebuilt): a GL10 that hands out texture
// names and records each textured quad drawn in the current frame (texture, centre, size), so
// that a run can be read. Every other GL call is taken and ignored.
package com.melvavik.starfire.stub;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class RecordingGL implements InvocationHandler {

	// one drawn quad
	public static class Quad {
		public int texture;
		public float x, y, width, height;
	}

	public final GL10 gl = (GL10)Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, this);
	// the quads of the frame being drawn, from the last glClear on
	public final ArrayList<Quad> frame = new ArrayList<Quad>();

	private int m_NextName = 1;
	private int m_Bound;
	private float m_X, m_Y, m_W = 1, m_H = 1;

	@Override
	public Object invoke(Object proxy, Method method, Object[] args)
	{
		String name = method.getName();
		if (name.equals("glGenTextures")) {
			int[] ids = (int[])args[1];
			for (int i = 0; i < (Integer)args[0]; i++) {
				ids[(Integer)args[2] + i] = m_NextName++;
			}
		} else if (name.equals("glClear")) {
			frame.clear();
		} else if (name.equals("glBindTexture")) {
			m_Bound = (Integer)args[1];
		} else if (name.equals("glPushMatrix") || name.equals("glLoadIdentity")) {
			m_X = m_Y = 0;
			m_W = m_H = 1;
		} else if (name.equals("glTranslatef")) {
			m_X += (Float)args[0];
			m_Y += (Float)args[1];
		} else if (name.equals("glScalef")) {
			m_W *= (Float)args[0];
			m_H *= (Float)args[1];
		} else if (name.equals("glDrawArrays")) {
			Quad q = new Quad();
			q.texture = m_Bound;
			q.x = m_X;
			q.y = m_Y;
			q.width = m_W;
			q.height = m_H;
			frame.add(q);
		} else if (name.equals("hashCode")) {
			return System.identityHashCode(proxy);
		} else if (name.equals("equals")) {
			return proxy == args[0];
		} else if (name.equals("toString")) {
			return "RecordingGL";
		}
		return null;
	}
}
