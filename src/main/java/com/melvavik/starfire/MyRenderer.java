package com.melvavik.starfire;

import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * <p>opengl draw engine class<p>
 */
public class MyRenderer implements GLSurfaceView.Renderer {

    /**
     * Runs on the GL thread once per frame. Both buffers are cleared because depth testing is on.
     * The modelview matrix is reset so transforms from the previous frame do not pile up.
     */
    @Override
    //------------------------------------------------
	//Call back when calling to draw a frame
	//Usually done by the main loop
    //------------------------------------------------
    public void onDrawFrame(GL10 gl) {
        // Clears the screen and depth buffer.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
     // Replace the current matrix with the identity matrix
        gl.glLoadIdentity(); 

	    GameSystem.getInstance().glVisit(gl);
	}

    @Override
    //------------------------------------------------
  	//Call back after onSurfaceCreated() or when the OpenGL ES surface size changes
    //------------------------------------------------
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        gl.glViewport(0, 0, width, height);   // Reset the current viewport
        
        gl.glMatrixMode(GL10.GL_PROJECTION);  // Select the projection matrix
        gl.glLoadIdentity();  // Reset the projection matrix
        // Bottom is height and top is 0, so the origin is the top-left corner with y growing
        // downward, one unit per pixel, as the geometry in Const assumes.
        GLU.gluOrtho2D(gl, 0.0f, width, height, 0.0f); // Set left,right,bottom,top and z-clipping planes
        
        // Must end in modelview mode so that the glLoadIdentity in onDrawFrame resets modelview
        // and leaves this projection alone.
        gl.glMatrixMode(GL10.GL_MODELVIEW);  // Select model-view matrix
        gl.glLoadIdentity();  // Reset the model-view matrix
    }
 
    @Override
    //------------------------------------------------
  	//Call back when the surface is created or recreated.Initialize OpenGL here 
    //------------------------------------------------
    public void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {
    	gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST); // Perspective correction hint, favouring speed
	    
        gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f); // Background and clear color
	   
        gl.glShadeModel(GL10.GL_SMOOTH);  // Use smooth shading
	    
        gl.glClearDepthf(1.0f);// Depth buffer setup
	    gl.glEnable(GL10.GL_DEPTH_TEST); // Enable depth testing
	    // LEQUAL lets sprites drawn at equal depth all pass, with later ones on top.
	    gl.glDepthFunc(GL10.GL_LEQUAL); // Type of depth test(nearer or equal depth passes)
	    
	    // GL_ONE as the source factor expects texture colours already multiplied by their alpha.
	    gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA); // Define transparency method
		gl.glEnable(GL10.GL_BLEND);
    }
    
}
