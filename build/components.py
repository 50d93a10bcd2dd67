#!/usr/bin/env python3
"""Declares in src/main/AndroidManifest.xml each Activity, Service, BroadcastReceiver and
ContentProvider that the build holds (public, concrete, with a no-argument constructor), between
COMPONENTS START and END; those the manifest declares elsewhere (the launcher...) are skipped.
Run after a build: python3 build/components.py CP_FILE   (CP_FILE as for build/sweep.py)
"""
import os, re, subprocess, sys, tempfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
classes = os.path.join(root, 'target/classes')
cp = classes + ':' + open(sys.argv[1]).read().strip()
finder = r'''
import java.io.File; import java.lang.reflect.Modifier; import java.nio.file.*; import java.util.*;
public class Find {
  public static void main(String[] a) throws Exception {
    ClassLoader cl = Find.class.getClassLoader();
    String[][] kinds = {{"android.app.Activity", "activity"}, {"android.app.Service", "service"},
        {"android.content.BroadcastReceiver", "receiver"}, {"android.content.ContentProvider", "provider"}};
    Path base = Paths.get(a[0]);
    List<Path> files = new ArrayList<>();
    try (var s = Files.walk(base)) { s.filter(p -> p.toString().endsWith(".class")).forEach(files::add); }
    Collections.sort(files);
    for (Path p : files) {
      String n = base.relativize(p).toString().replace(File.separatorChar, '.');
      n = n.substring(0, n.length() - 6);
      try {
        Class<?> c = Class.forName(n, false, cl);
        if (!Modifier.isPublic(c.getModifiers()) || Modifier.isAbstract(c.getModifiers()) || c.isInterface()
            || (c.getEnclosingClass() != null && !Modifier.isStatic(c.getModifiers()))) continue;
        c.getConstructor();
        for (String[] k : kinds)
          if (Class.forName(k[0], false, cl).isAssignableFrom(c)) { System.out.println(k[1] + " " + c.getName()); break; }
      } catch (Throwable t) { }
    }
  }
}
'''
tmp = tempfile.mkdtemp()
open(os.path.join(tmp, 'Find.java'), 'w').write(finder)
out = subprocess.run(['java', '-cp', cp, os.path.join(tmp, 'Find.java'), classes],
                     capture_output=True, text=True, check=True).stdout.split('\n')
manifest = os.path.join(root, 'src/main/AndroidManifest.xml')
text = open(manifest).read()
start, end = '<!-- COMPONENTS START -->', '<!-- COMPONENTS END -->'
s, e = text.index(start), text.index(end)
outside = text[:s] + text[e:]
declared = set(re.findall(r'android:name="([^"]+)"', outside))
lines = []
for line in out:
    if not line.strip():
        continue
    kind, name = line.split()
    if name in declared:
        continue
    extra = ' android:authorities="${applicationId}.' + name + '"' if kind == 'provider' else ''
    extra = extra.replace('${applicationId}', 'com.syradex.lite.vibe.app')
    lines.append(f'        <{kind} android:name="{name}" android:exported="false"{extra} />\n')
open(manifest, 'w').write(text[:s] + start + '\n' + ''.join(lines) + '        ' + text[e:])
print(f'{len(lines)} components declared')
