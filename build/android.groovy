// The Android part of the Maven build (run by gmavenplus in generate-sources):
//  1. copies src/main/java, less the files listed in left-out.txt, to target/built-sources (what kotlinc and javac compile);
//  2. unpacks every resolved AAR and points its Maven artifact at classes.jar (libs/*.jar become extra artifacts);
//  3. merges the libraries' manifests into the app's;
//  4. compiles the libraries' and the app's resources with aapt2 and links them against Debian's framework-res.apk,
//     giving the app's R.java, resources.ap_ and R.txt, and an R.java per library package with the app's ids;
//  5. writes com/android/tools/test_config.properties for Robolectric.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def appPackage = project.properties['app.package']
def framework = new File(System.getProperty('android.framework', '/usr/share/android-framework-res/framework-res.apk'))
def aapt2 = System.getenv('AAPT2') ?: 'aapt2'

def run = { List<String> cmd, File dir = base ->
    def p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("failed: ${cmd.join(' ')}\n${out}")
    out
}

// ---- 1. sources --------------------------------------------------------------------------------------------
def leftOut = [] as Set
def leftOutFile = new File(base, 'left-out.txt')
if (leftOutFile.exists()) leftOutFile.eachLine { l ->
    def p = l.replaceAll(/#.*/, '').trim()
    if (p) leftOut << p
}
def srcRoot = new File(base, 'src/main/java')
def built = new File(target, 'built-sources')
def wanted = [] as Set
srcRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = srcRoot.toPath().relativize(f.toPath()).toString()
    def repoRel = 'src/main/java/' + rel
    if (leftOut.contains(repoRel) || !(rel.endsWith('.kt') || rel.endsWith('.java'))) return
    wanted << rel
    def dest = new File(built, rel)
    if (!dest.exists() || dest.lastModified() != f.lastModified() || dest.length() != f.length()) {
        dest.parentFile.mkdirs()
        Files.copy(f.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
    }
}
if (built.exists()) built.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (!wanted.contains(built.toPath().relativize(f.toPath()).toString())) f.delete()
}
def rDir = new File(target, 'generated-sources/r')
project.compileSourceRoots.clear()
project.addCompileSourceRoot(built.path)
def stubs = new File(base, 'stubs')
if (stubs.exists()) project.addCompileSourceRoot(stubs.path)
project.addCompileSourceRoot(rDir.path)
def testRDir = new File(target, 'generated-test-sources/r')
project.addTestCompileSourceRoot(testRDir.path)

// ---- 2. AARs -----------------------------------------------------------------------------------------------
def unzip = { File zip, File dest, String prefix = '' ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().findAll { it.name.startsWith(prefix) }.each { e ->
            def out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(dest.canonicalPath)) return
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            z.getInputStream(e).withCloseable { i -> Files.copy(i, out.toPath(), StandardCopyOption.REPLACE_EXISTING) }
        }
    }
}
def libs = []   // [dir, artifact, test]
def extra = []
project.artifacts.each { a ->
    if (a.type != 'aar') return
    def dir = new File(target, "aar/${a.groupId}-${a.artifactId}-${a.version}")
    def marker = new File(dir, '.unpacked')
    if (!marker.exists()) {
        dir.deleteDir(); dir.mkdirs()
        unzip(a.file, dir)
        def cj = new File(dir, 'classes.jar')
        if (!cj.exists()) new java.util.zip.ZipOutputStream(new FileOutputStream(cj)).close()
        marker.text = a.file.path
    }
    def handler = new DefaultArtifactHandler('jar')
    handler.addedToClasspath = true
    a.artifactHandler = handler
    a.file = new File(dir, 'classes.jar')
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
        def x = new DefaultArtifact(a.groupId, a.artifactId + '-' + j.name.replace('.jar', ''), a.version, a.scope, 'jar', null, handler)
        x.file = j
        extra << x
    }
    libs << [dir: dir, artifact: a, test: a.scope == 'test']
}
project.artifacts.addAll(extra)

// ---- 3. manifest -------------------------------------------------------------------------------------------
def dbf = DocumentBuilderFactory.newInstance()
def parse = { File f -> dbf.newDocumentBuilder().parse(f) }
def write = { doc, File f ->
    def t = TransformerFactory.newInstance().newTransformer()
    f.parentFile.mkdirs()
    f.withOutputStream { o -> t.transform(new DOMSource(doc), new StreamResult(o)) }
}
def androidDir = new File(target, 'android')
androidDir.mkdirs()
def appManifest = new File(base, 'src/main/AndroidManifest.xml')
def mergedManifest = new File(androidDir, 'AndroidManifest.xml')
def mdoc = parse(appManifest)
def mroot = mdoc.documentElement
def app = mroot.getElementsByTagName('application').item(0)
def elems = { node -> (0..<node.childNodes.length).collect { node.childNodes.item(it) }.findAll { it.nodeType == 1 } }
def removed = elems(app).findAll { it.getAttribute('tools:node') == 'remove' }.collect { it.tagName + '|' + it.getAttribute('android:name') } as Set
if (System.getProperty('android.mergeManifests', 'true') == 'true') libs.each { lib ->
    def lm = new File(lib.dir, 'AndroidManifest.xml')
    if (!lm.exists()) return
    def ldoc = parse(lm)
    def lroot = ldoc.documentElement
    def pkg = lroot.getAttribute('package')
    def fix = { String s -> s.replace('${applicationId}', appPackage) }
    elems(lroot).each { e ->
        if (e.tagName in ['uses-permission', 'permission', 'uses-feature']) {
            def name = fix(e.getAttribute('android:name'))
            if (!elems(mroot).any { it.tagName == e.tagName && it.getAttribute('android:name') == name }) {
                def n = mdoc.importNode(e, true); n.setAttribute('android:name', name); mroot.insertBefore(n, app)
            }
        }
        if (e.tagName == 'application') {
            def la = e.attributes
            for (int i = 0; i < la.length; i++) {
                def at = la.item(i)
                if (at.name.startsWith('android:appComponentFactory') && !app.hasAttribute(at.name)) app.setAttribute(at.name, at.value)
            }
            elems(e).each { c ->
                def name = c.getAttribute('android:name')
                if (name.startsWith('.')) name = pkg + name
                name = fix(name)
                if (removed.contains(c.tagName + '|' + name)) return
                def same = elems(app).find { it.tagName == c.tagName && it.getAttribute('android:name') == name }
                if (same == null) {
                    def n = mdoc.importNode(c, true)
                    n.setAttribute('android:name', name)
                    app.appendChild(n)
                } else {
                    elems(c).each { cc ->
                        if (cc.tagName == 'meta-data' && elems(same).any { it.tagName == 'meta-data' && it.getAttribute('android:name') == cc.getAttribute('android:name') }) return
                        same.appendChild(mdoc.importNode(cc, true))
                    }
                }
            }
        }
    }
}
// strip tools:* attributes and tools:node="remove" elements
def strip
strip = { node ->
    elems(node).each { c ->
        if (c.getAttribute('tools:node') == 'remove') { node.removeChild(c); return }
        def at = c.attributes
        def names = (0..<at.length).collect { at.item(it).name }.findAll { it.startsWith('tools:') }
        names.each { c.removeAttribute(it) }
        strip(c)
    }
}
strip(mroot)
mroot.removeAttribute('xmlns:tools')
def mtext = { -> def sw = new StringWriter(); TransformerFactory.newInstance().newTransformer().transform(new DOMSource(mdoc), new StreamResult(sw)); sw.toString().replace('${applicationId}', appPackage) }
mergedManifest.text = mtext()

// ---- 4. resources ------------------------------------------------------------------------------------------
def aaptVersion = run([aapt2, 'version']).trim().replaceAll(/[^A-Za-z0-9.]+/, '_')
def fwKey = "${aaptVersion}-${framework.length()}"
// the framework's names: what a library's resources may refer to under android:
def fwNames = [] as Set
def fwCache = new File(androidDir, "framework-names-${fwKey}.txt")
if (!fwCache.exists()) {
    def dump = run([aapt2, 'dump', 'resources', framework.path])
    def names = []
    dump.eachLine { l -> def m = l =~ /^\s+resource 0x[0-9a-f]+ (\S+)/; if (m) names << m[0][1] }
    fwCache.text = names.join('\n')
}
fwCache.eachLine { fwNames << it }
def fwAttr = { String n -> fwNames.contains('attr/' + n) }
def fwRes = { String type, String n -> fwNames.contains(type + '/' + n) }

// expands <macro>s (Debian's aapt2 does not know them) and drops what needs a newer framework than the -I table
def adjustRes = { File res ->
    def xmls = []
    res.eachFileRecurse(groovy.io.FileType.FILES) { if (it.name.endsWith('.xml')) xmls << it }
    // macros
    def macros = [:]
    xmls.findAll { it.parentFile.name.startsWith('values') }.each { f ->
        def t = f.getText('UTF-8')
        if (!t.contains('<macro')) return
        (t =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
        f.setText(t.replaceAll(/(?s)\s*<macro name="[^"]+">.*?<\/macro>/, ''), 'UTF-8')
    }
    if (macros) {
        def resolve
        resolve = { String v, int depth -> depth > 20 ? v : v.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? resolve(macros[n], depth + 1) : all } }
        xmls.each { f ->
            def t = f.getText('UTF-8')
            if (t.contains('@macro/')) f.setText(resolve(t, 0), 'UTF-8')
        }
    }
    // names the framework table lacks
    def unknownRef = { String v, Set dropped ->
        if (v == null) return false
        def bad = false
        (v =~ /@\+?android:([a-z]+)\/([A-Za-z0-9_.]+)/).each { m -> if (!fwRes(m[1], m[2])) bad = true }
        (v =~ /\?android:(?:attr\/)?([A-Za-z0-9_.]+)/).each { m -> if (!fwAttr(m[1])) bad = true }
        (v =~ /(?<![A-Za-z:])[@?](?:\+)?([a-z]+)\/([A-Za-z0-9_.]+)/).each { m -> if (dropped.contains(m[1] + '/' + m[2])) bad = true }
        bad
    }
    def dropped = [] as Set
    def changed = true
    int changes = 0
    while (changed) {
        changed = false
        xmls.findAll { it.exists() }.each { f ->
            def doc
            try { doc = parse(f) } catch (e) { return }
            def root = doc.documentElement
            boolean touched = false
            def dropAttrs
            dropAttrs = { node ->
                def at = node.attributes
                def names = (0..<at.length).collect { at.item(it).name }
                names.each { n ->
                    if (n.startsWith('android:') && !fwAttr(n.substring(8))) { node.removeAttribute(n); touched = true }
                }
                elems(node).each { dropAttrs(it) }
            }
            if (f.parentFile.name.startsWith('values')) {
                elems(root).each { e ->
                    def tag = e.tagName
                    if (tag == 'declare-styleable') {
                        elems(e).each { a ->
                            def n = a.getAttribute('name')
                            if (n.startsWith('android:') && !fwAttr(n.substring(8))) {
                                a.setAttribute('name', 'android_' + n.substring(8)); a.setAttribute('format', 'float'); touched = true
                            }
                        }
                    } else if (tag == 'style') {
                        if (unknownRef(e.getAttribute('parent'), dropped)) {
                            root.removeChild(e); dropped << 'style/' + e.getAttribute('name'); touched = true; return
                        }
                        elems(e).each { it2 ->
                            def n = it2.getAttribute('name')
                            if ((n.startsWith('android:') && !fwAttr(n.substring(8))) || unknownRef(it2.textContent, dropped)) { e.removeChild(it2); touched = true }
                        }
                    } else {
                        def type = tag == 'item' ? e.getAttribute('type') : tag
                        def n = e.getAttribute('name')
                        if (n.startsWith('android:') && !fwAttr(n.substring(8)) && tag == 'attr') { root.removeChild(e); touched = true; return }
                        if (unknownRef(e.textContent, dropped)) {
                            root.removeChild(e); dropped << type + '/' + n; touched = true
                        }
                    }
                }
            } else {
                def all = []
                def walk
                walk = { node -> def at = node.attributes; (0..<at.length).each { all << at.item(it).value }; elems(node).each { walk(it) } }
                walk(root)
                if (all.any { unknownRef(it, dropped) }) {
                    def type = f.parentFile.name.replaceAll(/-.*/, '')
                    dropped << type + '/' + f.name.replaceAll(/\..*/, '')
                    f.delete(); changed = true; changes++
                    return
                }
                dropAttrs(root)
            }
            if (touched) { write(doc, f); changed = true; changes++ }
        }
    }
    changes
}

def compiled = []
def ordered = libs.findAll { new File(it.dir, 'res').exists() }
// libraries first, those that override others' resources (appcompat, material) last
def late = ['androidx.appcompat:appcompat', 'com.google.android.material:material']
ordered = ordered.findAll { !late.contains(it.artifact.groupId + ':' + it.artifact.artifactId) } + ordered.findAll { late.contains(it.artifact.groupId + ':' + it.artifact.artifactId) }.sort { late.indexOf(it.artifact.groupId + ':' + it.artifact.artifactId) }
ordered.each { lib ->
    if (!new File(lib.dir, 'res').listFiles()) return
    def zip = new File(lib.dir, "res-compiled-${fwKey}.zip")
    if (!zip.exists()) {
        def res = new File(lib.dir, 'res')
        res.deleteDir()
        unzip(new File(new File(lib.dir, '.unpacked').text), lib.dir, 'res/')   // the AAR, as the marker names it
        res.mkdirs()
        adjustRes(res)
        def tmp = new File(lib.dir, zip.name + '.tmp')
        run([aapt2, 'compile', '--dir', res.path, '-o', tmp.path])
        tmp.renameTo(zip)
    }
    compiled << zip
}
def appRes = new File(base, 'src/main/res')
def appZip = new File(androidDir, 'app-res.zip')
appZip.delete()
if (appRes.exists()) run([aapt2, 'compile', '--dir', appRes.path, '-o', appZip.path])
def apk = new File(androidDir, 'resources.ap_')
def rTxt = new File(androidDir, 'R.txt')
rDir.deleteDir(); rDir.mkdirs()
def link = [aapt2, 'link', '-o', apk.path, '--manifest', mergedManifest.path, '-I', framework.path,
            '--java', rDir.path, '--custom-package', appPackage, '--output-text-symbols', rTxt.path,
            '--auto-add-overlay', '--no-version-vectors', '--min-sdk-version', '24', '--target-sdk-version', '34']
compiled.each { link += ['-R', it.path] }
if (appZip.exists()) link += ['-R', appZip.path]
// the libraries' assets go into the package too, as Android packs them (e.g. threetenabp's time-zone data)
libs.each { lib -> if (new File(lib.dir, 'assets').directory) link += ['-A', new File(lib.dir, 'assets').path] }
run(link)

// per-library R classes, with the app's ids
def appIds = [:]
rTxt.eachLine { l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m) appIds[m[0][2] + '/' + m[0][3]] = m[0][4]
}
testRDir.deleteDir()
def seenPkgs = [appPackage] as Set
libs.each { lib ->
    def lr = new File(lib.dir, 'R.txt')
    def lm = new File(lib.dir, 'AndroidManifest.xml')
    if (!lr.exists() || !lm.exists() || lr.length() == 0) return
    def pkg = parse(lm).documentElement.getAttribute('package')
    if (!pkg || !seenPkgs.add(pkg)) return
    def types = new TreeMap()
    lr.eachLine { l ->
        def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        if (!m) return
        def (kind, type, name) = [m[0][1], m[0][2], m[0][3]]
        def v = appIds[type + '/' + name]
        if (v == null) v = kind == 'int' ? '0' : '{ }'
        types.computeIfAbsent(type) { [] } << "    public static ${kind} ${name} = ${v};"
    }
    def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    types.each { t, fields -> sb << "  public static final class ${t} {\n" << fields.join('\n') << "\n  }\n" }
    sb << "}\n"
    def out = new File(lib.test ? testRDir : rDir, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.text = sb.toString()
}

// ---- 5. Robolectric's view of the app ----------------------------------------------------------------------
def cfgDir = new File(target, 'generated-test-resources/android')
def cfg = new File(cfgDir, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${mergedManifest.path}\nandroid_resource_apk=${apk.path}\nandroid_custom_package=${appPackage}\n"
def r = new org.apache.maven.model.Resource()
r.directory = cfgDir.path
project.addTestResource(r)
