/*
 * Runs two plugin folders through Console with scripted player lines and checks the exact printed
 * output.
 */
package ru.selmevo.bukkit.top;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

import stubs.Console;

public class ConsoleTest {

	@Test
	public void runsEveryJob() throws Exception {
		File folder = new File("../001_top/target/MessageToggles");
		folder.mkdirs();
		Files.write(new File(folder, "config.yml").toPath(),
				"joinMessages: false\nquitMessages: true\ndeathMessages: false\nkickMessages: false\n".getBytes());
		System.setIn(new ByteArrayInputStream(
				"Ann join\nAnn join\nAnn quit\nBob death\nBob kick\nAnn /DONATE\nAnn /donate now\n".getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Console.main(new String[] { "../001_top/target", "../002_top/target" });
		assertEquals("sound LEVEL_UP\nAnn left\nAnn < \u00a76Donate at our site\nAnn < \u00a7aThank you!\nAnn ran /donate now\n",
				out.toString("UTF-8"));
	}

}
