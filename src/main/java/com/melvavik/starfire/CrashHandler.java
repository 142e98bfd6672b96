package com.melvavik.starfire;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Default uncaught-exception handler: writes the stack trace to a file in the app's files folder,
 * then hands the exception on to the handler that was there before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrashHandler m_Instance;
	private Context m_Context;
	private Thread.UncaughtExceptionHandler m_DefaultHandler;

	public static synchronized CrashHandler getInstance()
	{
		if (m_Instance == null)
			m_Instance = new CrashHandler();
		return m_Instance;
	}

	public void init(Context context)
	{
		m_Context = context;
		// keep the first handler only, so a second init does not hand on to itself
		if (Thread.getDefaultUncaughtExceptionHandler() != this)
			m_DefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex)
	{
		try
		{
			File file = new File(m_Context.getFilesDir(), "crash-" + System.currentTimeMillis() + ".log");
			PrintWriter pw = new PrintWriter(new FileWriter(file));
			ex.printStackTrace(pw);
			pw.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		if (m_DefaultHandler != null)
			m_DefaultHandler.uncaughtException(thread, ex);
	}
}
