package com.melvavik.starfire;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * One image. It is made on the UI thread, where there is no GL context, so the bitmap is uploaded
 * to GL on its first draw on the GL thread. Draws a quad at a centre, size, angle and alpha.
 */
public class Texture2D {
	private static final FloatBuffer m_Quad = MakeBuffer(new float[] { -0.5f, -0.5f, 0.5f, -0.5f, -0.5f, 0.5f, 0.5f, 0.5f });
	private static final FloatBuffer m_TexCoord = MakeBuffer(new float[] { 0, 0, 1, 0, 0, 1, 1, 1 });

	private Bitmap m_Bitmap;
	// GL texture name, 0 until uploaded
	public int m_Name;

	public Texture2D(Bitmap bitmap)
	{
		m_Bitmap = bitmap;
	}

	private static FloatBuffer MakeBuffer(float[] v)
	{
		FloatBuffer fb = ByteBuffer.allocateDirect(v.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		fb.put(v).position(0);
		return fb;
	}

	// draw centred at (x, y), width w, height h, turned by angle degrees the way the game's angles
	// go (Const.calGLAngle: 0 left, 90 down), which on the y-down screen is GL's other way
	public void draw(GL10 gl, double x, double y, double w, double h, double angle, float alpha)
	{
		if (m_Bitmap == null)
			return;
		if (m_Name == 0)
		{
			int[] ids = new int[1];
			gl.glGenTextures(1, ids, 0);
			m_Name = ids[0];
			gl.glBindTexture(GL10.GL_TEXTURE_2D, m_Name);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_Bitmap, 0);
		}
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, m_Name);
		// colours are premultiplied (MyRenderer's blend), so alpha scales all four
		gl.glColor4f(alpha, alpha, alpha, alpha);
		gl.glPushMatrix();
		gl.glTranslatef((float)x, (float)y, 0);
		gl.glRotatef(-(float)angle, 0, 0, 1);
		gl.glScalef((float)w, (float)h, 1);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, m_Quad);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, m_TexCoord);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glPopMatrix();
	}

	// free the GL name; the next draw uploads again
	public void delete(GL10 gl)
	{
		if (m_Name != 0)
		{
			gl.glDeleteTextures(1, new int[] { m_Name }, 0);
			m_Name = 0;
		}
	}

	// free the GL names of every texture of a frame list
	public static void delete(GL10 gl, List<Texture2D> list)
	{
		for (Texture2D tex : list)
			tex.delete(gl);
	}
}
