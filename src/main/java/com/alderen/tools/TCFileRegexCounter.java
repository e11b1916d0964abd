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

public class TCFileRegexCounter
{
  public static void main(String[] args)
    throws IOException
  {
    if(args.length < 2)
    {
      System.out.println("Usage: TCFileRegexCounter <regex> <output_dir> <search_dirs...>");
      return;
    }

    // The regex always matches case-insensitively, and a malformed one throws
    // PatternSyntaxException here before any file is read.
    Pattern pattern = Pattern.compile(args[0], Pattern.CASE_INSENSITIVE);
    System.out.println("Pattern: " + args[0]);
    File output_dir = new File(args[1]);
    // Every argument after the output directory is a search root; with exactly two arguments the
    // array is empty and both output files are still written with zero matches.
    File[] search_dirs = new File[args.length - 2];
    for(int i = 0; i < search_dirs.length; i++)
      search_dirs[i] = new File(args[i + 2]);

    List<MatchInfo> matches = new ArrayList<MatchInfo>();
    for(File dir : search_dirs)
      searchDir(pattern, dir, matches, "", dir);

    System.out.println("Matches: " + matches.size());
    for(MatchInfo match : matches)
      System.out.println(match.file.getName() + " : " + match.line + " - " + match.getText());

    writeInfoFile(output_dir, matches);
    writeDetailFile(output_dir, matches);
  }

  private static void searchDir(Pattern pattern, File dir, List<MatchInfo> matches, String indent, File base_dir)
    throws IOException
  {
    // Hidden or dot-named directories are skipped, and this includes a root given on the command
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

    // listFiles returns null when dir is not a directory or cannot be read, so a root that names a
    // plain file yields nothing.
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

    // The sort above keeps the match order, and so both reports, independent of the order in which
    // the file system lists entries.
    for(File file : files)
    {
      if(!file.isHidden())
      {
        if(file.isDirectory())
          searchDir(pattern, file, matches, indent + "  ", base_dir);
        else
          searchFile(pattern, file, matches, base_dir);
      }
    }
  }

  private static void searchFile(Pattern pattern, File file, List<MatchInfo> matches, File base_dir)
    throws IOException
  {
    // The suffix check is case-sensitive, so a file ending in ".JAVA" is not read.
    if(!file.getName().endsWith(".java"))
      return;

    BufferedReader in = null;
    try
    {
      in = new BufferedReader(new FileReader(file));
      Matcher matcher = null;

      String line;
      int line_number = 0;
      while((line = in.readLine()) != null)
      {
        line_number++;
        // One Matcher is created on the first line and reset for each later line, rather than a
        // new one being allocated per line.
        if(matcher == null)
          matcher = pattern.matcher(line);
        else
          matcher.reset(line);
        // Only the first match on a line is used, so each line adds at most one MatchInfo.
        if(matcher.find())
        {
          String text = line.substring(matcher.end());
          if(text.startsWith(":"))
            text = text.substring(1);
          text = text.trim();

          matches.add(new MatchInfo(file, line_number, text, base_dir));
        }
      }
    }
    finally
    {
      // The close runs in finally, so the reader is handed back whether the loop completes or
      // readLine throws.
      IOKit.close(in);
    }
  }

  private static void writeInfoFile(File output_dir, List<MatchInfo> matches)
    throws IOException
  {
    PrintWriter out = null;
    try
    {
      // FileWriter opened without append replaces any existing file on each run.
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
      out.println("<link rel=\"stylesheet\" type=\"text/css\" href=\"/css/buildLog/buildLog.css\" />");
      out.println("</head>");
      out.println("<body>");
      out.println("  <div class=\"log\" id=\"buildLog\">");

      for(MatchInfo match : matches)
      {
        String path_only = match.getPathRelativeToBase();
        // Cuts the file name and the separator before it off the relative path; for base
        // "src/main" and file "src/main/a/B.java", the path "main/a/B.java" becomes "main/a".
        path_only = path_only.substring(0, path_only.length() - match.getFile().getName().length() - 1);

        out.print("  <div class=\"a1\">");
        out.print("<u>[");
        out.print(escapeHtml(path_only));
        out.print("]</u> <i style='color:#C47003'>");
        out.print(escapeHtml(match.getFile().getName()));
        out.print(":");
        out.print(match.getLine());
        out.print("</i>");
        // Backslashes become slashes and single quotes get a backslash so the path stays a valid
        // string in the JavaScript call; escapeHtml then encodes it for the attribute, and the
        // browser decodes it back before the script runs.
        out.print("<a href=\"javascript://\" onclick=\"Activator.doOpen('file?file=" + escapeHtml(match.getPathRelativeToBase().replace("\\", "/").replace("'", "\\'")) + "&project=')\"");
        out.print(" title=\"Click top open in active IDE\">");
        out.print("<img src=\"/img/openInIde.gif\">");
        out.print("</a>");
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
   * Replaces the five HTML-special characters with entities and copies every other character
   * unchanged, so "a<b" becomes "a&lt;b".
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

  /**
   * One hit: the file, its 1-based line number, the text after the match, and the root it was
   * found under.
   */
  private static class MatchInfo
  {
    private final File file;
    private final int line;
    private final String text;
    private final File base_dir;

    MatchInfo(File file, int line, String text, File base_dir)
    {
      this.file = file;
      this.line = line;
      this.text = text;
      this.base_dir = base_dir;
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

    /**
     * When the file path begins with the root's path, the root's name replaces that prefix;
     * otherwise the full path is returned as it is.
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
