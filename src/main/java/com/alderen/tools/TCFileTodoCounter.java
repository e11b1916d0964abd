package com.alderen.tools;

import com.alderen.IOKit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TCFileTodoCounter
{
  public static void main(String[] args)
    throws IOException
  {
    if(args.length < 2)
    {
      System.out.println("Usage: TCFileTodoCounter <output_dir> <search_dirs...>");
      return;
    }

    Pattern line_pattern = Pattern.compile("\\btodo\\b.*", Pattern.CASE_INSENSITIVE);
    Pattern token_pattern = Pattern.compile(".*\\btodo\\b.*", Pattern.CASE_INSENSITIVE);
    File output_dir = new File(args[0]);
    // The first argument is the output directory and every later one is a search root; with no
    // roots both output files are still written with a count of zero.
    File[] search_dirs = new File[args.length - 1];
    for(int i = 0; i < search_dirs.length; i++)
      search_dirs[i] = new File(args[i + 1]);

    List<MatchInfo> matches = new ArrayList<MatchInfo>();
    for(File dir : search_dirs)
      searchDir(line_pattern, token_pattern, dir, matches, "", dir);

    System.out.println("Matches: " + matches.size());
    for(MatchInfo match : matches)
      System.out.println(match.file.getName() + " : " + match.line + " - " + match.getText());

    writeInfoFile(output_dir, matches);
    writeDetailFile(output_dir, matches);
  }

  private static void searchDir(Pattern line_pattern, Pattern token_pattern, File dir, List<MatchInfo> matches, String indent, File base_dir)
    throws IOException
  {
    // Hidden or dot-named directories are skipped, and this includes roots named on the command
    // line.
    if(dir.isHidden())
      return;

    if(dir.getName().startsWith("."))
      return;

    if(!dir.exists())
    {
      System.out.println("WARNING: Search dir doesn't exist: " + dir);
      return;
    }

    // listFiles returns null for a path that is not a readable directory, so such a root adds no
    // matches.
    File[] files = dir.listFiles();
    if(files == null)
      return;
    // Directories first, then case-insensitive by name
    Arrays.sort(files, new Comparator<File>()
    {
      @Override
      public int compare(File o1, File o2)
      {
        if(o1.isDirectory())
        {
          if(!o2.isDirectory())
            return -1;
        }
        else
        {
          if(o2.isDirectory())
            return 1;
        }

        return String.CASE_INSENSITIVE_ORDER.compare(o1.getName(), o2.getName());
      }
    });

    // Thanks to the sort, matches appear directories-first in a stable order, whatever order the
    // file system lists entries in.
    for(File file : files)
    {
      if(!file.isHidden())
      {
        if(file.isDirectory())
          searchDir(line_pattern, token_pattern, file, matches, indent + "  ", base_dir);
        else
          searchFile(line_pattern, token_pattern, file, matches, base_dir);
      }
    }
  }

  private static void searchFile(Pattern line_pattern, Pattern token_pattern, File file, List<MatchInfo> matches, File base_dir)
    throws IOException
  {
    // The suffix test is case-sensitive, so ".JAVA" files are ignored.
    if(!file.getName().endsWith(".java"))
      return;

    BufferedReader in = null;
    try
    {
      in = new BufferedReader(new FileReader(file));
      Matcher line_matcher = null;
      Matcher token_matcher = null;

      String line;
      int line_number = 0;
      while((line = in.readLine()) != null)
      {
        line_number++;
        // Both matchers are built on the first line and reset afterwards, so they always move
        // together line by line.
        if(line_matcher == null)
        {
          line_matcher = line_pattern.matcher(line);
          token_matcher = token_pattern.matcher(line);
        }
        else
        {
          line_matcher.reset(line);
          token_matcher.reset(line);
        }
        if(line_matcher.find())
        {
          String text = line.substring(line_matcher.start() + 4);
          if(text.startsWith(":"))
            text = text.substring(1);
          // Strip a trailing comment terminator along with any extra asterisks
          if(text.endsWith("*/"))
          {
            text = text.substring(0, text.length() - 2);
            while(text.endsWith("*"))
              text = text.substring(0, text.length() - 1);
          }
          text = text.trim();

          matches.add(new MatchInfo(file, line_number, text, base_dir));
        }
      }
    }
    finally
    {
      // The close runs in finally, so the reader is handed back even when reading throws.
      IOKit.close(in);
    }
  }

  private static void writeInfoFile(File output_dir, List<MatchInfo> matches)
    throws IOException
  {
    PrintWriter out = null;
    try
    {
      // Without append, each run overwrites the previous info file.
      out = new PrintWriter(new FileWriter(new File(output_dir, "teamcity-info.xml")));
      out.println("<build>");
      out.println("    <statisticValue key=\"todoCount\" value=\"" + matches.size() + "\"/>");
      out.println("</build>");
    }
    finally
    {
      IOKit.close(out);
    }
  }

  private static void writeDetailFile(File output_dir, List<MatchInfo> matches)
    throws IOException
  {
    PrintWriter out = null;
    try
    {
      out = new PrintWriter(new FileWriter(new File(output_dir, "todo_list.html")));
      out.println("<html>");
      out.println("<head>");
      out.println("<script type=\"text/javascript\" src=\"/js/activation.js\"></script>");
      out.println("<script type=\"text/javascript\">");
      out.println("  var base_uri=window.location.protocol+\"//\"+window.location.host+\"\"");
      out.println("</script>");
      out.println("<link rel=\"stylesheet\" type=\"text/css\" href=\"/css/buildLog/buildLog.css\" />");
      out.println("</head>");
      out.println("<body>");
      out.println("  <div class=\"log\" id=\"buildLog\">");

      for(MatchInfo match : matches)
      {
        String path_only = match.getPathRelativeToBase();
        // Drops the file name and its preceding separator; for base "src/main" and file
        // "src/main/a/B.java", this gives "main/a".
        path_only = path_only.substring(0, path_only.length() - match.getFile().getName().length() - 1);

        out.print("  <div class=\"a1\">");
        out.print("<u>[");
        out.print(escapeHtml(path_only));
        out.print("]</u> <i style='color:#C47003'>");
        out.print(escapeHtml(match.getFile().getName()));
        out.print(":");
        out.print(match.getLine());
        out.print("</i>");
        // Backslashes become slashes and quotes are backslash-escaped for the JavaScript string;
        // the result is then HTML-escaped for the attribute, and the browser decodes it back
        // before the script runs.
        out.print("<a href=\"javascript://\" onclick=\"Activator.doOpen('file?file=" + escapeHtml(match.getPathRelativeToBase().replace("\\", "/").replace("'", "\\'")) + "&project=')\"");
        out.print(" title=\"Click top open in active IDE\">");
        out.print("<img src=\"/img/openInIde.gif\">");
        out.print("</a>");
        out.print(" ");
        // Important notes are wrapped in a separately colored italic element; the text is escaped
        // either way and keeps its leading "!".
        if(match.isImportant())
          out.print("<i style='color:#870f0f'>");
        out.print(escapeHtml(match.getText()));
        if(match.isImportant())
          out.print("</i>");
        out.println("</div>");
      }

      out.println("  </div>");
      out.println("</body>");
      out.println("</html>");
    }
    finally
    {
      IOKit.close(out);
    }
  }

  /**
   * Replaces the five HTML-special characters with entities and copies the rest, so "a<b" becomes
   * "a&lt;b".
   */
  private static String escapeHtml(String s)
  {
    StringBuilder sb = new StringBuilder(s.length());
    for(int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch(c)
      {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  private static class MatchInfo
  {
    private final File file;
    private final int line;
    private final String text;
    private final File base_dir;
    /**
     * Derived once from the text in the constructor and never recomputed.
     */
    private final boolean important;

    MatchInfo(File file, int line, String text, File base_dir)
    {
      this.file = file;
      this.line = line;
      this.text = text;
      this.base_dir = base_dir;
      // A note is important only if it starts with "!" and has more after it: "!fix" is important,
      // while a bare "!" or an empty note is not.
      this.important = text != null && text.length() > 1 && text.startsWith("!");
    }

    public File getFile()
    {
      return file;
    }

    public int getLine()
    {
      return line;
    }

    public String getText()
    {
      return text;
    }

    public boolean isImportant()
    {
      return important;
    }

    /**
     * A path under the root has the root's path replaced by the root's name; any other path comes
     * back unchanged.
     */
    public String getPathRelativeToBase()
    {
      String path = file.getPath();
      String base_path = base_dir.getPath();
      if(path.startsWith(base_path))
        return base_dir.getName() + path.substring(base_path.length());
      return path;
    }
  }
}
