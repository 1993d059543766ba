package app.util;

import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Wraps gzip and zip work; every failure is logged and reported through the listener instead of
 * being thrown, except the FileNotFoundException that ungzipFile declares.
 */
public class ZipUtil {

    public static final String TAG = "ZipUtil";

    /**
     * May stay null; each notify method checks for null first, so a callback is optional.
     */
    public ZipCallback listener;

    public interface ZipCallback {

        void onProgress(int progress);

        void onError(String message);

        void onFinish();

    }

    public static ZipUtil create() {
        return new ZipUtil();
    }

    /**
     * Returns this so that create().setListener(...).zipFiles(...) can be chained.
     */
    public ZipUtil setListener(ZipCallback listener) {
        this.listener = listener;
        return this;
    }

    private void notifyError(String message) {
        if (listener != null)
            listener.onError(message);
    }

    private void notifyProgress(int progress) {
        if (listener != null)
            listener.onProgress(progress);
    }

    private void notifyFinish() {
        if (listener != null)
            listener.onFinish();
    }

    /**
     * 关闭流
     *
     * @param file
     */
    public static void closeQuietly(Closeable file) {
        // A null argument is ignored, so finally blocks can pass streams that were never opened.
        if (file != null) {
            try {
                file.close();
            } catch (IOException e) {
                Log.e(TAG, e.toString());
            }
        }
    }

    /**
     * gzip 压缩文件
     *
     * @param sourcePath 源文件路径
     * @param targetPath 目标文件路径
     */
    public void gzipFile(String sourcePath, String targetPath) {
        gzipFile(new File(sourcePath), new File(targetPath));
    }

    /**
     * gzip 压缩文件
     *
     * @param source  源文件
     * @param targetF 目标文件
     */
    public void gzipFile(File source, File targetF) {
        // When either file cannot be opened, the error is logged and reported through onError.
        try {
            this.gzip(new FileInputStream(source), new FileOutputStream(targetF));
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.toString());
            notifyError(e.getMessage());
        }
    }

    /**
     * gzip 压缩文件
     *
     * @param in     文件输入流
     * @param target 目标文件输出流
     */
    public void gzip(InputStream in, OutputStream target) {
        GZIPOutputStream out = null;
        try {
            // Each buffer is written as soon as it is read, so memory use stays at 1 KB however
            // large the input is.
            out = new GZIPOutputStream(target);
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            // The stream is closed before onFinish, so the gzip trailer is already written and a
            // close failure goes to onError.
            out.close();
            notifyFinish();
        } catch (Exception e) {
            Log.e(TAG, "gzip: " + e.toString());
            notifyError(e.getMessage());
        } finally {
            // The gzip stream is closed before target, so its trailer can still reach the
            // underlying stream.
            closeQuietly(out);
            closeQuietly(target);
            closeQuietly(in);
        }
    }

    /**
     * 解压缩 gzip 文件
     *
     * @param sourcePath 源文件路径
     * @param targetPath 目标文件路径
     */
    public void ungzipFile(String sourcePath, String targetPath) throws FileNotFoundException {
        ungzipFile(new File(sourcePath), new File(targetPath));
    }

    /**
     * 解压缩 gzip 文件
     *
     * @param sourceF    输入文件
     * @param targetPath 目标文件
     */
    public void ungzipFile(File sourceF, File targetPath) throws FileNotFoundException {
        // Opening errors are thrown to the caller here, unlike gzipFile, which only logs them.
        this.ungzip(new FileInputStream(sourceF), new FileOutputStream(targetPath));
    }

    /**
     * 解压缩 gzip 文件
     *
     * @param inputStream 输入流
     * @param out         输出流
     */
    public void ungzip(InputStream inputStream, OutputStream out) {
        GZIPInputStream gis = null;
        try {
            // Throws if the input has no gzip header, and that path goes to onError.
            gis = new GZIPInputStream(inputStream);
            byte[] buf = new byte[1024];
            int len;
            while ((len = gis.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            notifyFinish();
        } catch (Exception e) {
            Log.e(TAG, "unGZip: " + e.toString());
            notifyError(e.getMessage());
        } finally {
            // out is closed even when the caller passed it in, so one stream cannot be used for
            // two calls.
            closeQuietly(out);
            closeQuietly(gis);
            closeQuietly(inputStream);
        }
    }

    /**
     * @param filePath        需要压缩的文件夹路径
     * @param outputFilePath zip包路径，(压缩文件路径+复合压缩包名称)
     *                        Zip File Path
     */
    public void zipDirectory(String filePath, String outputFilePath) {
        // listFiles returns null for a path that is missing or not a directory, and that case is
        // reported through onError. Only the top level is read.
        File[] files = new File(filePath).listFiles();
        if (files == null) {
            Log.e(TAG, "zipDirectory: not a directory: " + filePath);
            notifyError("Not a directory: " + filePath);
            return;
        }
        zipFiles(files, new File(outputFilePath));
    }

    /**
     * 压缩文件列表（跳过其中的文件夹）
     *
     * @param files         需要压缩的文件列表
     * @param zippedFileF 压缩后文件所在的文件夹 + 压缩后文件 (.zip)
     */
    public void zipFiles(File[] files, File zippedFileF) {
        int byteRead;
        byte[] readContent = new byte[1024];
        // A null array throws here, before the try block, so the listener hears nothing.
        int length = files.length;
        InputStream inputStream = null;
        ZipOutputStream zipOutput = null;
        try {
            zipOutput = new ZipOutputStream(new FileOutputStream(zippedFileF));
            for (int i = 0; i < length; i++) {
                // Subfolders are skipped without being counted, so progress still divides by the
                // full array length.
                if (files[i].isDirectory()) {
                    continue;
                }
                // Only the bare file name is stored, so two files with the same name give a
                // duplicate entry, and the exception goes to onError.
                zipOutput.putNextEntry(new ZipEntry(files[i].getName()));
                inputStream = new FileInputStream(files[i]);
                while ((byteRead = inputStream.read(readContent)) > 0) {
                    zipOutput.write(readContent, 0, byteRead);
                }
                zipOutput.closeEntry();
                inputStream.close();
                // Progress is in percent. For example, with 3 files it reports 33 and 66, and the
                // third file reaches 100, which is reported by onFinish after the archive is closed.
                int progress = (int) ((i + 1.0f) / length * 100);
                if (progress < 100) {
                    notifyProgress(progress);
                }
            }
            // Closing here inside the try means an error while writing the central directory still
            // reaches onError. The close in finally then does nothing more.
            zipOutput.close();
            notifyFinish();
        } catch (Exception e) {
            Log.e(TAG, "zip: " + e.toString());
            notifyError(e.getMessage());
        } finally {
            closeQuietly(zipOutput);
            closeQuietly(inputStream);
        }
    }

    /**
     * 解压zip文件
     *
     * @param zipFilePath     zip文件的全路径
     * @param unzipFolderPath 解压后的文件保存的文件夹路径
     */
    public void unzipFile(String zipFilePath, String unzipFolderPath) {
        unzipFile(new File(zipFilePath), new File(unzipFolderPath));
    }

    /**
     * 解压zip文件
     *
     * @param zipF     zip文件
     * @param targetF 解压后的文件保存的文件夹
     */
    @SuppressWarnings({"rawtypes"})
    public void unzipFile(File zipF, File targetF) {
        ZipFile zipFile = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            zipFile = new ZipFile(zipF);
            Enumeration entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if (entry.isDirectory()) {
                    // Every entry path goes through entryFile, so a name such as "../x" stops the
                    // whole extraction with an IOException.
                    File directory = entryFile(targetF, entry.getName());
                    directory.mkdirs();
                } else {
                    File file = entryFile(targetF, entry.getName());
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                    in = zipFile.getInputStream(entry);
                    out = new FileOutputStream(file);
                    int count;
                    byte[] by = new byte[1024];
                    // Reads until read returns 0 or less; an empty entry just produces an empty
                    // file.
                    while ((count = in.read(by)) > 0) {
                        out.write(by, 0, count);
                    }
                    out.close();
                    in.close();
                }
            }
            notifyFinish();
        } catch (Exception e) {
            Log.e(TAG, "unzipFiles: " + e.toString());
            notifyError(e.getMessage());
        } finally {
            // zipFile is closed here together with the streams of the last entry.
            closeQuietly(in);
            closeQuietly(out);
            closeQuietly(zipFile);
        }
    }

    /**
     * Turns an entry name into a file under targetF and rejects any name whose canonical path
     * leaves that folder.
     */
    private static File entryFile(File targetF, String name) throws IOException {
        File file = new File(targetF + "/" + name);
        String base = targetF.getCanonicalPath();
        String path = file.getCanonicalPath();
        // The trailing separator stops a sibling such as "/out2" from matching the base "/out".
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        // A path equal to the base itself is allowed, for example a "./" entry.
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + name);
        }
        return file;
    }

}
