"""Unpacks each AAR of a folder into its own folder, and the classes of its classes.jar and
libs/*.jar into the class folder."""
import io, os, sys, zipfile

files, out, classes = sys.argv[1:4]
for name in sorted(os.listdir(files)):
    if not name.endswith(".aar"):
        continue
    target = os.path.join(out, name[:-4])
    with zipfile.ZipFile(os.path.join(files, name)) as aar:
        aar.extractall(target)
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for item in jar.namelist():
                        # Kotlin's module files name the libraries' top-level functions to the compiler
                        if (not item.startswith("META-INF/") or item.endswith(".kotlin_module")) and not item.endswith("/"):
                            jar.extract(item, classes)
