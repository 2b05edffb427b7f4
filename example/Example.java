/*
 * Calls each library class once as a caller would and prints the results: string arithmetic on
 * Math, a number check, joining and date parsing from ObjectHelper, then a file round trip through
 * FileDo. The file steps must run in order, because each one uses what the step before it made in
 * the temporary folder.
 */
import java.nio.file.Files;

import peng.pb.helper.ObjectHelper;
import peng.pb.io.FileDo;
import peng.pb.lang.Math;
import peng.pb.lang.MathHelper;

/**
 * The library's one example: each class called as a caller would, printing what comes back.
 * After the build: java -cp target/classes example/Example.java
 */
public class Example {
	public static void main(String[] args) throws Exception {
		Math math = new Math();
		System.out.println("12.5 + 3.25 = " + math.add("12.5", "3.25"));
		System.out.println("22 / 7 to 6 places = " + math.chu("22", "7", 6));
		System.out.println("2.345 rounded to 2 places = " + math.sheRu("2.345", 2));
		System.out.println("\"1e3\" is a number: " + MathHelper.isNum("1e3"));
		System.out.println("joined: " + ObjectHelper.combination(new String[]{"a", "", "b"}, ","));
		System.out.println("date: " + ObjectHelper.getData("2024-03-15 10:20:07").getTime());

		// A fresh temporary folder keeps the writes away from other files, and the last line
		// deletes the whole tree.
		String folder = Files.createTempDirectory("example").toString();
		FileDo fileDo = new FileDo();
		fileDo.writeFile(folder + "/out/a.txt", "hello");
		fileDo.copy(folder + "/out", folder + "/copy");
		// readFile ends each line with a line break, which trim removes before printing.
		System.out.println("read back from the copy: " + fileDo.readFile(folder + "/copy/a.txt").trim());
		System.out.println("temporary folder deleted: " + fileDo.delete(folder));
	}
}
