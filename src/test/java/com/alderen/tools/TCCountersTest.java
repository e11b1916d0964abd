package com.alderen.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TCCountersTest {

  interface Main {
    void main(String[] args) throws IOException;
  }

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /** Runs a program's main and returns what it printed. */
  private static String run(Main program, String... args) throws IOException {
    // System.out is swapped for a buffer and restored in finally, so a failing main can't leave
    // later tests printing into it.
    PrintStream console = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true));
    try {
      program.main(args);
    } finally {
      System.setOut(console);
    }
    return buf.toString();
  }

  private File tree(String java_source) throws IOException {
    // Makes src/a under the temporary root and returns src, so reports show the file's directory
    // as src/a.
    File dir = tmp.newFolder("src", "a");
    Files.writeString(new File(dir, "B.java").toPath(), java_source);
    // Only .java files are searched.
    Files.writeString(new File(dir, "notes.txt").toPath(), "TODO and FIXME elsewhere\n");
    return dir.getParentFile();
  }

  private String read(String name) throws IOException {
    return Files.readString(new File(tmp.getRoot(), name).toPath());
  }

  @Test
  public void todoCounterListsCountsAndMarksImportantItems() throws IOException {
    File src = tree("class B {\n  // TODO: fix <this>\n  /* todo !urgent **/\n  int todo_count;\n}\n");
    String out = run(TCFileTodoCounter::main, tmp.getRoot().getPath(), src.getPath());

    assertTrue(out, out.contains("Matches: 2\nB.java : 2 - fix <this>\nB.java : 3 - !urgent\n"));
    assertTrue(read("teamcity-info.xml").contains("<statisticValue key=\"todoCount\" value=\"2\"/>"));
    String html = read("todo_list.html");
    assertTrue(html, html.contains("<u>[src/a]</u> <i style='color:#C47003'>B.java:2</i>"));
    assertTrue(html, html.contains("</a> fix &lt;this&gt;</div>"));
    // Text starting with "!" gets its own colour, while other text is HTML-escaped.
    assertTrue(html, html.contains("</a> <i style='color:#870f0f'>!urgent</i></div>"));
  }

  @Test
  public void regexCounterReportsTheTextAfterTheMatch() throws IOException {
    File src = tree("class B {\n  int x; // FIXME: later\n}\n");
    String out = run(TCFileRegexCounter::main, "fixme", tmp.getRoot().getPath(), src.getPath());

    assertTrue(out, out.contains("Matches: 1\nB.java : 2 - later\n"));
    assertTrue(read("teamcity-info.xml").contains("value=\"1\""));
    assertTrue(read("todo_list.html").contains("B.java:2</i>"));

    // A match on a line shorter than four characters.
    out = run(TCFileRegexCounter::main, "^}$", tmp.getRoot().getPath(), src.getPath());
    assertTrue(out, out.contains("Matches: 1\nB.java : 3 - \n"));
  }

  @Test
  public void tooFewArgumentsPrintTheUsage() throws IOException {
    // One argument short for either tool prints only its usage line.
    assertEquals("Usage: TCFileTodoCounter <output_dir> <search_dirs...>\n", run(TCFileTodoCounter::main, "out"));
    assertEquals("Usage: TCFileRegexCounter <regex> <output_dir> <search_dirs...>\n", run(TCFileRegexCounter::main, "x"));
  }

}
