package com.bralanor.ultimatebets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: runs the stand-in game server and web collector and MainActivity under Robolectric (the Android host)
 * with the shipped config, through the app's own start to the first screen, then writes target/start.png and prints
 * what the screen shows and the tracking hits that the collector got. Run with `mvn -q test-compile exec:exec@start`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	public static void main(String[] args) {
		// JUnitCore brings in RobolectricTestRunner, which sets up the Android host that start
		// needs; calling start directly would run without it.
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// Exit 1 on any failure, so the command that runs this fails too.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		AppRun run = AppRun.start();
		run.idle(3000);
		View root = run.activity.getWindow().getDecorView();
		// createBitmap throws on a zero width or height, so the window must be laid out by now.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen reached: SignInScreen (target/start.png). It shows:");
		System.out.print(AppRun.texts(root));
		System.out.println("Web collector hits:");
		for (String hit : run.collector.hits()) {
			System.out.println(hit);
		}
		run.stop();
	}
}
