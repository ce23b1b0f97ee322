/*
 * Static helpers for an APK scanning flow. copyAsset copies bundled dexdump4 to dexdump7 binaries
 * out of the assets into the app's files directory and marks them executable; getOpcodeOptimize
 * and getOpCode then run them on an APK path and capture the disassembly text. Other helpers hash
 * files with MD5, write opcode, request and timing records under an opcodemc folder on external
 * storage named by the APK's package name, and read a JSON asset that falls back to a built-in
 * table. They also recreate files and fill them from streams or assets. There are no fields and
 * every method is static, so the only order the code needs is that the binaries are copied before
 * they are run; most errors are logged or swallowed rather than thrown.
 */
package com.lorlebex.sdk.ngsescan;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.google.android.gms.internal.ads.je1;
import com.lorlebex.sdk.cloudscan.ErrorLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FileUtils {
    /**
     * Returns the uppercase 32-hex-digit MD5 of the file, read in chunks of capacity bytes. A read
     * failure, rethrown below as RuntimeException, or a negative capacity yields an empty string.
     * A missing file or unavailable MD5 algorithm makes the helper return null, which is passed
     * through unchanged, so callers must handle both "" and null.
     */
    public static String MD5(File file, int capacity) {
        String md5;
        try {
            md5 = computeFileMd5(file, capacity);
        } catch (Exception e) {
            Log.e("TL", "Failed to calculate md5 for " + file.getAbsolutePath());
            md5 = "";
        }
        return md5;
    }

    /**
     * Feeds the file into an MD5 digest one buffer at a time. info names the failing step: it
     * switches to the stream message only after getInstance succeeds, so each catch logs the
     * message that matches it.
     */
    private static String computeFileMd5(File file, int capacity) {
        String info = "Exception while getting Digest";
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            info = "Exception while getting FileInputStream";
        } catch (NoSuchAlgorithmException e) {
            Log.e("TL", info, e);
            return null;
        }

        InputStream inputStream;
        try {
            inputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            Log.e("TL", info, e);
            return null;
        }

        // capacity sets only the chunk size, not the result. With capacity 0 each read returns 0,
        // so the loop ends at once and the digest of empty input is returned. A negative capacity
        // throws here, outside any catch in this method.
        byte[] bytes = new byte[capacity];

        try {
            int numRead;
            // Stops at -1 at end of file; with a non-empty buffer a FileInputStream read returns
            // at least one byte until then.
            while ((numRead = inputStream.read(bytes)) > 0) {
                md5.update(bytes, 0, numRead);
            }
        } catch (IOException e) {
            // Read errors escape unchecked so that MD5 turns them into an empty string; the
            // finally block still closes the stream first.
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                Log.e("TL", "Exception on closing MD5 input stream " + e);
            }
        }

        byte[] result = md5.digest();
        // BigInteger with signum 1 reads the digest as unsigned, so there is no minus sign, but
        // leading zero bytes vanish from its hex. Padding with spaces to width 32 and replacing
        // them with '0' restores them: a 30-digit hex "abc..." becomes "00ABC..." with 32
        // characters.
        return String.format("%32s", new BigInteger(1, result).toString(16)).replace(' ', '0').toUpperCase(Locale.US);
    }

    /**
     * Runs the dexdump6 binary from filesPath on the APK path packName and returns its standard
     * output line by line. trim removes the space runCommand appends to each line, and a newline
     * is added instead. When the command cannot run, runCommand yields no lines and an empty
     * string is returned.
     */
    public static String getOpCode(Context context, String packName, String filesPath) {
        StringBuffer buffer = new StringBuffer();
        // Built as one string that runCommand splits on whitespace, so filesPath and packName must
        // not contain spaces.
        String cmd = filesPath + "/" + "dexdump6 -d " + packName;
        try {
            List<String> allContent = FileUtils.runCommand(cmd);
            for (String each : allContent) {
                buffer.append(each.trim() + "\n");
            }
        } catch (IndexOutOfBoundsException e) {
            Log.e("TL", "getOpCode IndexOutOfBoundsException: " + e.getMessage());
        }
        return buffer.toString();
    }

    /**
     * Runs dexdump from version 7 (6 below API 24) down to 4 until one yields at least 200 bytes
     * @param packName apk path
     * @return byte array
     */
    public static byte[] getOpcodeOptimize(Context context, String packName, String filesPath) {
        // At API 24 (N) and above up to four binaries are tried (7, 6, 5, 4); below it up to three
        // (6, 5, 4).
        int version;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            version = 7;
        } else {
            version = 6;
        }
        // contentBytes carries over between attempts and is replaced only when a run reads its
        // output to the end. If a later binary fails to start, the output of an earlier one is
        // kept. It stays null only when no run got that far, and then null is returned.
        byte[] contentBytes = null;
        String cmd = null;
        final int readBuffer = 1024;
        for (int i = version; i >= 4; i--) {
            InputStream inputStream = null, inputStreamError = null;
            OutputStream outputStream = null;
            try {
                cmd = filesPath + "/" + "dexdump" + i + " " + "-d " + packName;
                // Runtime.exec(String) splits the command on whitespace and starts it directly,
                // without a shell.
                Process process = Runtime.getRuntime().exec(cmd);
                inputStreamError = process.getErrorStream();
                inputStream = process.getInputStream();
                outputStream = process.getOutputStream();
                // Only standard output is read; standard error is closed unread once stdout
                // reaches end of stream.
                byte[] buffer = new byte[readBuffer];
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                int len;
                // Reads until the process closes its stdout, 1024 bytes at a time, holding the
                // whole dump in memory.
                while ((len = inputStream.read(buffer, 0, readBuffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, len);
                }
                contentBytes = byteArrayOutputStream.toByteArray();
                inputStream.close();
                inputStreamError.close();
                outputStream.close();
                // waitFor comes after the streams are closed and its exit status is not checked;
                // only the size of the output decides whether the loop stops.
                process.waitFor();
            } catch (IOException e) {
                // release whatever was opened before the failure
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeError) {
                        je1.u("getOpcodeOptimize IOException: ", closeError, "TL");
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException closeError) {
                        je1.u("getOpcodeOptimize IOException: ", closeError, "TL");
                    }
                }
                if (inputStreamError != null) {
                    try {
                        inputStreamError.close();
                    } catch (IOException closeError) {
                        je1.u("getOpcodeOptimize IOException: ", closeError, "TL");
                    }
                }
            } catch (InterruptedException e) {
                // streams are already closed at this point
            }
            // When even the last binary tried (dexdump4) gives fewer than 200 bytes, the loop ends
            // normally and that short output is returned, not null.
            if (contentBytes != null && contentBytes.length >= 200) {
                break;
            }
        }
        return contentBytes;
    }

    /**
     * Runs command without a shell and returns its standard output as a list of lines, each with
     * one space appended. On IOException or interruption, the lines read so far, possibly none,
     * are returned.
     */
    public static List<String> runCommand(String command) {
        List<String> stringLogs = new ArrayList<>();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            InputStream inputStreamError = process.getErrorStream();
            InputStream inputStream = process.getInputStream();
            OutputStream outputStream = process.getOutputStream();
            // The stderr reader and the stdin writer exist only to be closed with the rest;
            // nothing is read from stderr or written to the process.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStreamError));
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
                    outputStream));

            BufferedReader reader2 = new BufferedReader(new InputStreamReader(
                    inputStream));

            String line;
            // readLine strips line terminators, so the appended space is the only separator left;
            // getOpCode trims it off again.
            while ((line = reader2.readLine()) != null) {
                stringLogs.add(line + " ");
            }
            reader2.close();
            process.waitFor();

            writer.close();
            reader.close();
            inputStreamError.close();
            inputStream.close();
            outputStream.close();

        } catch (IOException e) {
            je1.u("runCommand IOException: ", e, "TL");
        } catch (InterruptedException e) {
            Log.e("TL", "runCommand InterruptedException: " + e.getMessage());
        } finally {
            if (process != null) {
                // destroy runs after a normal exit as well as after a failure, so a started
                // process is always destroyed before the method returns.
                process.destroy();
            }
        }
        // The first output line of a "ps" command is its header, which is dropped. An empty
        // result is returned unchanged.
        if (command.split(" ")[0].equals("ps") && stringLogs.size() > 0) {
            // subList returns a view backed by stringLogs, not a copy.
            return stringLogs.subList(1, stringLogs.size());
        } else {
            return stringLogs;
        }

    }


    /**
     * Writes data to filename in the platform default charset, replacing any previous contents.
     * The absolute path is returned even when opening or writing failed, so it does not signal
     * success; errors are only logged.
     */
    public static String saveDataToFile(String filename, String data) {
        File file = new File(filename);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(data.getBytes());
        } catch (FileNotFoundException e) {
            Log.e("TL", "saveDataToFile FileNotFoundException: " + e.getMessage());
        } catch (IOException e) {
            Log.e("TL", "saveDataToFile IOException: " + e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    je1.u("saveDataToFile IOException: ", e, "TL");
                }
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * Same as the two-argument form, but first creates dirName with any missing parents. The
     * result of mkdirs is not checked; if it fails, opening the file fails, that is logged, and
     * the path is still returned.
     */
    public static String saveDataToFile(String dirName, String filename, String data) {
        File dirFile = new File(dirName);
        // The isDirectory test also sends a regular file with that name to mkdirs, which then
        // returns false, so the write below fails and is logged.
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            dirFile.mkdirs();
        }
        File file = new File(dirFile, filename);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(data.getBytes());
        } catch (FileNotFoundException e) {
            Log.e("TL", "saveDataToFile FileNotFoundException: " + e.getMessage());
        } catch (IOException e) {
            Log.e("TL", "saveDataToFile IOException: " + e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    je1.u("saveDataToFile IOException: ", e, "TL");
                }
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * Writes data to opcodemc/<package>.request under external storage, taking the package name
     * from the APK at packageFilePath. Every failure, including an APK that cannot be parsed, ends
     * silently in the outer catch and nothing is written.
     */
    public static void writeRequestData(Context ctx, String data, String packageFilePath) {
        try {
            String path = Environment.getExternalStorageDirectory().getPath();
            String dirName = FileUtils.buildFullPath(path, "opcodemc");
            File dirFile = new File(dirName);
            if (!dirFile.exists() || !dirFile.isDirectory()) {
                dirFile.mkdirs();
            }
            // getPackageArchiveInfo returns null for a file it cannot parse; the
            // NullPointerException from .packageName lands in the outer catch.
            String pkgName = ctx.getPackageManager().getPackageArchiveInfo(packageFilePath, 0).packageName;
            String fname = FileUtils.buildFullPath(dirName, pkgName + ".request");
            File file = new File(fname);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // The file is opened without append, so a later request for the same package
                // replaces the earlier one.
                fos.write(data.toString().getBytes());
            } catch (FileNotFoundException e) {
                Log.e("TL", "writeRequestData FileNotFoundException: " + e.getMessage());
            } catch (IOException e) {
                Log.e("TL", "writeRequestData IOException: " + e.getMessage());
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        Log.e("TL", "writeRequestData IOException: " + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Copies one asset to filesPath/filename. filename may contain a subpath, so its parent
     * directory must already exist; copyFileOrDir creates directories before recursing into them.
     * Both streams are closed by try-with-resources, and any failure is only logged.
     */
    private static void copyAssetToDir(Context ctx, String filesPath, String filename) {
        AssetManager assetManager = ctx.getAssets();
        String newFileName = filesPath + "/" + filename;
        try (InputStream in = assetManager.open(filename);
             OutputStream out = new FileOutputStream(newFileName)) {
            byte[] buf = new byte[1024];
            int read;
            while ((read = in.read(buf)) != -1) {
                out.write(buf, 0, read);
            }
            out.flush();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }

    }

    /**
     * Recursively copy all the files/dirs under the assetsDir to filesDir
     *
     * @param ctx
     * @param filesDir  directory of the app, where the assets will be copied into
     * @param assetsDir filename in the asset of the app
     */
    public static void copyFileOrDir(Context ctx, String filesDir, String assetsDir) {
        AssetManager assetManager = ctx.getAssets();

        String assets[] = null;
        try {
            assets = assetManager.list(assetsDir);
            // AssetManager.list gives an empty array both for a plain file and for a path that
            // does not exist, so both go to copyAssetToDir. For a missing path the open fails
            // there and is logged.
            if (assets.length == 0) {
                copyAssetToDir(ctx, filesDir, assetsDir);
            } else {
                // Directories are mirrored under filesDir at the same relative path. mkdir creates
                // a single level, which is enough for nested levels because the recursion creates
                // each parent before its children.
                String fullPath = filesDir + "/" + assetsDir;
                File dir = new File(fullPath);
                dir.setExecutable(true);
                if (!dir.exists()) {
                    dir.mkdir();
                }
                for (int i = 0; i < assets.length; ++i) {
                    // Example: assetsDir "bin" listing ["a", "b"] recurses on "bin/a" and "bin/b",
                    // which end up as filesDir/bin/a and filesDir/bin/b.
                    copyFileOrDir(ctx, filesDir, assetsDir + "/" + assets[i]);
                }
            }
        } catch (IOException ex) {
            Log.e("tag", "I/O Exception", ex);
        }
    }

    /**
     * Rounds value to the given number of decimal places
     *
     * @param value   value
     * @param decimal decimal
     * @return result
     */
    public static String formatDecimal(double value, int decimal) {
        // new BigDecimal(double) keeps the exact binary value, so HALF_DOWN rounds down only when
        // that value is exactly halfway. formatDecimal(1.25, 1) gives "1.2" because 1.25 is exact
        // in binary, while 1.26 gives "1.3".
        BigDecimal decimalFormat = new BigDecimal(value);
        return decimalFormat.setScale(decimal, BigDecimal.ROUND_HALF_DOWN).toString();
    }

    /**
     * Format file size
     *
     * @param size size
     * @return result
     */
    public static String formatSize(long size) {
        String result = "";
        // Thresholds are 1024^3 = 1073741824 and 1024^2 = 1048576, both within int range. Anything
        // below 1 MB, including 0 and negative sizes, is shown in KB with one decimal: 512 gives
        // "0.5KB" and 1572864 gives "1.5MB".
        if (size >= 1024 * 1024 * 1024) {
            result = formatDecimal(((double) size) / (1024 * 1024 * 1024), 1) + "GB";
        } else if (size >= 1024 * 1024) {
            result = formatDecimal(((double) size) / (1024 * 1024), 1) + "MB";
        } else {
            result = formatDecimal(((double) size) / (1024), 1) + "KB";
        }
        return result;
    }

    /**
     * Returns the asset fileName decoded as UTF-8, with its lines joined with no separator between
     * them. If the asset cannot be opened or read, the built-in table from getVirusDescJsonStr is
     * returned instead.
     */
    public static String getJson(Context ctx, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = ctx.getAssets();
        String[] assets;
        try {
            assets = assetManager.list("");
            for (String asset : assets) {
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("getJson listAsset exception: "), "TL");
        }
        try {
            BufferedReader bf = null;
            InputStream inputStream = assetManager.open(fileName);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "utf-8");
            bf = new BufferedReader(inputStreamReader);

            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("TL", "getJson IOException: " + e.getMessage());
            // A read error partway through also discards the text read so far and returns the
            // fallback, so the result is either the whole asset or the built-in table.
            return getVirusDescJsonStr();
        }

        return stringBuilder.toString();
    }

    /**
     * Returns a fixed JSON document. "ver" is 1, and "desc" maps the string keys "0", "800" to
     * "805", "600" to "606" and "-1" to objects with a "name", "desc" and "cat" texts under "zh"
     * and "en", and a "score". Keys in the 800s have score 8, those in the 600s score 6, and "0"
     * and "-1" score 0.
     */
    public static String getVirusDescJsonStr() {
        return "{\n" +
                "  \"ver\": 1,\n" +
                "  \"desc\": {\n" +
                "    \"0\": {\n" +
                "      \"name\": \"Android.Benign\",\n" +
                "      \"desc\": {\n" +
                "        \"zh\": \"良性\",\n" +
                "        \"en\": \"Benign app\"\n" +
                "      },\n" +
                "      \"cat\": {\n" +
                "        \"zh\": \"正常\",\n" +
                "        \"en\": \"Benign\"\n" +
                "      },\n" +
                "      \"score\": 0\n" +
                "    },\n" +
                "    \"800\": {\n" +
                "      \"name\": \"Android.Malware.General\",\n" +
                "      \"desc\": {\n" +
                "        \"zh\": \"应用可能包含恶意代码, 例如文件或系统损坏或开启后门\",\n" +
                "        \"en\": \"This app could cause multiple issues like files and system damages or creates backdoor\"\n" +
                "      },\n" +
                "      \"cat\": {\n" +
                "        \"zh\": \"流氓行为\",\n" +
                "        \"en\": \"Rogue\"\n" +
                "      },\n" +
                "      \"score\": 8\n" +
                "    },\n" +
                "    \"801\": {\n" +
                "      \"name\": \"Android.Malware.Trojan\",\n" +
                "      \"desc\": {\n" +
                "        \"zh\": \"应用为木马, 控制者可能通过远程C2C服务器发送指令远程控制系统\",\n" +
                "        \"en\": \"This app could control your device through a C2C server\"\n" +
                "      },\n" +
                "      \"cat\": {\n" +
                "        \"zh\": \"远程控制\",\n" +
                "        \"en\": \"Remote\"\n" +
                "      },\n" +
                "      \"score\": 8\n" +
                "    },\n" +
                "    \"802\": {\n" +
                "      \"name\": \"Android.Malware.Worm\",\n" +
                "      \"desc\": {\n" +
                "        \"zh\": \"应用为蠕虫, 可能会造成系统损害并尝试散播到其他装置\",\n" +
                "        \"en\": \"This app damages system and tries to replicate itself to other devices\"\n" +
                "      },\n" +
                "      \"cat\": {\n" +
                "        \"zh\": \"恶意传播\",\n" +
                "        \"en\": \"Spread\"\n" +
                "      },\n" +
                "      \"score\": 8\n" +
                "    },\n" +
                "    \"803\": {\n" +
                "      \"name\": \"Android.Malware.Ransomware\",\n" +
                "      \"desc\": {\n" +
                "        \"zh\": \"应用为勒索软件，加密文件系统或锁屏阻止用户使用直到用户付款\",\n" +
                "        \"en\": \"This app encrypt the file system or block the user using the system until the ransom is paid\"\n" +
                "      },\n" +
                "      \"cat\": {\n" +
                "        \"zh\": \"诱骗欺诈\",\n" +
                "        \"en\": \"Fraud\"\n" +
                "      },\n" +
                "      \"score\": 8\n" +
                "    },\n" +
                "    \"804\": {\n" +
                "      \"name\": \"Android.Malware.Backdoor\",\n" +
                "      \"desc\": {\n" +
                "        \"zh\": \"应用包含后门使用户系统被远程控制，执行系统命令\",\n" +
                "        \"en\": \"This app contains backdoor that let your device being controlled remotely\"\n" +
                "      },\n" +
                "      \"cat\": {\n" +
                "        \"zh\": \"远程控制\",\n" +
                "        \"en\": \"Remote\"\n" +
                "      },\n" +
                "      \"score\": 8\n" +
                "    },\n" +
                "    \"805\": {\n" +
                "      \"name\": \"Android.Malware.Spyware\",\n" +
                "      \"desc\": {\n" +
                "        \"zh\": \"应用可能在后台窃取用户私密信息\",\n" +
                "        \"en\": \"This app may steal user personal information\"\n" +
                "      },\n" +
                "      \"cat\": {\n" +
                "        \"zh\": \"隐私窃取\",\n" +
                "        \"en\": \"Privacy\"\n" +
                "      },\n" +
                "      \"score\": 8\n" +
                "    },\n" +
                "    \"600\": {\n" +
                "      \"name\": \"Android.PUA.General\",\n" +
                "      \"desc\": {\n" +
                "        \"zh\": \"应用可能包含收集用户信息, 扰人广告或引诱付费等行为\",\n" +
                "        \"en\": \"This app may contain various unwanted behaviors\"\n" +
                "      },\n" +
                "      \"cat\": {\n" +
                "        \"zh\": \"流氓行为\",\n" +
                "        \"en\": \"Rogue\"\n" +
                "      },\n" +
                "      \"score\": 6\n" +
                "    },\n" +
                "    \"601\": {\n" +
                "      \"name\": \"Android.PUA.Riskware\",\n" +
                "      \"desc\": {\n" +
                "        \"zh\": \"应用提供的功能可能会对用户造成非预期的影响\",\n" +
                "        \"en\": \"The features of the app may have potential risks\"\n" +
                "      },\n" +
                "      \"cat\": {\n" +
                "        \"zh\": \"流氓行为\",\n" +
                "        \"en\": \"Rogue\"\n" +
                "      },\n" +
                "      \"score\": 6\n" +
                "    },\n" +
                "    \"602\": {\n" +
                "      \"name\": \"Android.PUA.Tool\",\n" +
                "      \"desc\": {\n" +
                "        \"zh\": \"应用为root工具, 可能root系统并取得最高权限\",\n" +
                "        \"en\": \"This is app will root your system and get root permission\"\n" +
                "      },\n" +
                "      \"cat\": {\n" +
                "        \"zh\": \"系统破坏\",\n" +
                "        \"en\": \"System\"\n" +
                "      },\n" +
                "      \"score\": 6\n" +
                "    },\n" +
                "    \"603\": {\n" +
                "      \"name\": \"Android.PUA.Spyware\",\n" +
                "      \"desc\": {\n" +
                "        \"zh\": \"应用可能在后台收集用户信息\",\n" +
                "        \"en\": \"This app may collect user information\"\n" +
                "      },\n" +
                "      \"cat\": {\n" +
                "        \"zh\": \"隐私窃取\",\n" +
                "        \"en\": \"Privacy\"\n" +
                "      },\n" +
                "      \"score\": 6\n" +
                "    },\n" +
                "    \"604\": {\n" +
                "      \"name\": \"Android.PUA.Hacktool\",\n" +
                "      \"desc\": {\n" +
                "        \"zh\": \"应用为黑客工具, 黑客可能透过此应用发起攻击\",\n" +
                "        \"en\": \"This app is a hacktool that allows the hacker to attack your system\"\n" +
                "      },\n" +
                "      \"cat\": {\n" +
                "        \"zh\": \"系统破坏\",\n" +
                "        \"en\": \"System\"\n" +
                "      },\n" +
                "      \"score\": 6\n" +
                "    },\n" +
                "    \"605\": {\n" +
                "      \"name\": \"Android.PUA.Payware\",\n" +
                "      \"desc\": {\n" +
                "        \"zh\": \"应用可能未经受权的情况下向用户收费\",\n" +
                "        \"en\": \"This app may charge user without consent\"\n" +
                "      },\n" +
                "      \"cat\": {\n" +
                "        \"zh\": \"恶意扣费\",\n" +
                "        \"en\": \"Payment\"\n" +
                "      },\n" +
                "      \"score\": 6\n" +
                "    },\n" +
                "    \"606\": {\n" +
                "      \"name\": \"Android.PUA.Adware\",\n" +
                "      \"desc\": {\n" +
                "        \"zh\": \"该应用会在未经受权的情况下恶意推送大量广告而影响正常功能体验\",\n" +
                "        \"en\": \"This app shows irritating ad frequently\"\n" +
                "      },\n" +
                "      \"cat\": {\n" +
                "        \"zh\": \"资费消耗\",\n" +
                "        \"en\": \"Expense\"\n" +
                "      },\n" +
                "      \"score\": 6\n" +
                "    },\n" +
                "    \"-1\": {\n" +
                "      \"name\": \"Unknown\",\n" +
                "      \"desc\": {\n" +
                "        \"zh\": \"暂无描述\",\n" +
                "        \"en\": \"No description for this family\"\n" +
                "      },\n" +
                "      \"cat\": {\n" +
                "        \"zh\": \"暂无描述\",\n" +
                "        \"en\": \"Unknown\"\n" +
                "      },\n" +
                "      \"score\": 0\n" +
                "    }\n" +
                "  }\n" +
                "}";
    }

    /**
     * Writes opcodeStr to opcodemc/<package>.opcode and mcStr to <package>.mc under external
     * storage, replacing both. There is no outer catch here, unlike writeRequestData, so an APK
     * whose package info cannot be read throws NullPointerException to the caller. Each write has
     * its own catch, so a failed .opcode write does not stop the .mc write.
     */
    public static void writeOpcodeMc(Context ctx, String opcodeStr, String mcStr, String packageFilePath) {
        String path = Environment.getExternalStorageDirectory().getPath();
        String dirName = FileUtils.buildFullPath(path, "opcodemc");
        File dirFile = new File(dirName);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            dirFile.mkdirs();
        }
        String pkgName = ctx.getPackageManager().getPackageArchiveInfo(packageFilePath, 0).packageName;
        String opcodePath = FileUtils.buildFullPath(dirName, pkgName + ".opcode");
        String mcPath = FileUtils.buildFullPath(dirName, pkgName + ".mc");
        File fOpcode = new File(opcodePath);
        File fMc = new File(mcPath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fOpcode);
            // getBytes uses the platform default charset, as does FileWriter below, so both files
            // share one encoding.
            fos.write(opcodeStr.getBytes());
            fos.flush();
        } catch (FileNotFoundException e) {
            Log.e("TL", "writeOpcodeMc FileNotFoundException: " + e.getMessage());
        } catch (IOException e) {
            Log.e("TL", "writeOpcodeMc IOException: " + e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    je1.u("writeOpcodeMc IOException: ", e, "TL");
                }
            }
        }

        FileWriter fw = null;
        BufferedWriter bw = null;
        try {
            fw = new FileWriter(fMc);
            bw = new BufferedWriter(fw);
            bw.write(mcStr);
            // bw is flushed here, so closing fw before bw in the finally block loses no text on
            // success.
            bw.flush();
        } catch (IOException e) {
            // write failures are ignored; the writers are still closed below
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    je1.u("writeOpcodeMc IOException: ", e, "TL");
                }
            }
        }
    }

    /**
     * Appends one line "package,opcodeStr,mcStr,size" to the single file opcodemc/dumpopcode.time
     * under external storage, so entries for every APK collect in one place. Values are not
     * escaped, so a comma inside opcodeStr or mcStr adds fields. All failures end silently in the
     * outer catch.
     */
    public static void writeDumpOpcodeTime(Context ctx, String opcodeStr, String mcStr, String packageFilePath) {
        try {
            String path = Environment.getExternalStorageDirectory().getPath();
            String dirName = FileUtils.buildFullPath(path, "opcodemc");
            File dirFile = new File(dirName);
            if (!dirFile.exists() || !dirFile.isDirectory()) {
                dirFile.mkdirs();
            }
            String pkgName = ctx.getPackageManager().getPackageArchiveInfo(packageFilePath, 0).packageName;
            String recordDumpTime = FileUtils.buildFullPath(dirName, "dumpopcode.time");
            File file = new File(packageFilePath);
            // The size is that of the APK file at packageFilePath, rendered by formatSize: 3145728
            // bytes is written as "3.0MB".
            long length = file.length();
            String s = formatSize(length);
            File fRecord = new File(recordDumpTime);
            FileWriter fw = null;
            BufferedWriter bw = null;
            try {
                // true opens in append mode, so earlier lines are kept across calls.
                fw = new FileWriter(fRecord, true);
                bw = new BufferedWriter(fw);
                bw.write(pkgName + "," + opcodeStr + "," + mcStr + "," + s + "\n");
                bw.flush();
            } catch (FileNotFoundException e) {
                Log.e("TL", "writeDumpOpcodeTime FileNotFoundException: " + e.getMessage());
            } catch (IOException e) {
                Log.e("TL", "writeDumpOpcodeTime IOException: " + e.getMessage());
            } finally {
                if (bw != null) {
                    try {
                        bw.close();
                    } catch (IOException e) {
                        Log.e("TL", "writeDumpOpcodeTime IOException: " + e.getMessage());
                    }
                }
                if (fw != null) {
                    try {
                        fw.close();
                    } catch (IOException e) {
                        Log.e("TL", "writeDumpOpcodeTime IOException: " + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Writes content to filePath, appending when append is true and replacing otherwise, in the
     * platform default charset. The writer is closed by try-with-resources, and an IOException is
     * handed to je1.u rather than rethrown.
     */
    public static void writeToSD(String filePath, String content, boolean append) {
        try (Writer writer = new FileWriter(filePath, append)) {
            writer.write(content);
        } catch (IOException e) {
            je1.u("writeToSD IOException: ", e, "TL");
        }
    }

    /**
     * File.setExecutable(true) sets the execute bit for the owner only; its boolean result is not
     * checked, so a missing file passes silently.
     */
    public static void setFileExecutable(Context ctx, String filesPath, String filename) {
        String path = FileUtils.buildFullPath(filesPath, filename);
        File f = new File(path);
        f.setExecutable(true);
    }

    /**
     * Ensures dexdump4 to dexdump7 exist as regular files in the app's files directory, copying
     * each from the asset of the same name and marking it executable. This must run before
     * getOpcodeOptimize or getOpCode, which execute these binaries from the filesPath they are
     * given. A binary already present is left as is and never refreshed from the assets.
     */
    public static void copyAsset(Context ctx) {
        String filesPath = ctx.getFilesDir().getPath();
        String dexdump4Path = FileUtils.buildFullPath(filesPath, "dexdump4");
        File f4 = new File(dexdump4Path);
        if (!f4.exists() || !f4.isFile()) {
            FileUtils.copyFileOrDir(ctx, filesPath, "dexdump4");
            FileUtils.setFileExecutable(ctx, filesPath, "dexdump4");
        }

        String dexdump5Path = FileUtils.buildFullPath(filesPath, "dexdump5");
        File f5 = new File(dexdump5Path);
        if (!f5.exists() || !f5.isFile()) {
            FileUtils.copyFileOrDir(ctx, filesPath, "dexdump5");
            FileUtils.setFileExecutable(ctx, filesPath, "dexdump5");
        }

        String dexdump6Path = FileUtils.buildFullPath(filesPath, "dexdump6");
        File f6 = new File(dexdump6Path);
        if (!f6.exists() || !f6.isFile()) {
            FileUtils.copyFileOrDir(ctx, filesPath, "dexdump6");
            FileUtils.setFileExecutable(ctx, filesPath, "dexdump6");
        }

        String dexdump7Path = FileUtils.buildFullPath(filesPath, "dexdump7");
        File f7 = new File(dexdump7Path);
        if (!f7.exists() || !f7.isFile()) {
            FileUtils.copyFileOrDir(ctx, filesPath, "dexdump7");
            FileUtils.setFileExecutable(ctx, filesPath, "dexdump7");
        }
    }

    /**
     * Joins with one slash when dirPath lacks a trailing one: ("/sdcard", "opcodemc") and
     * ("/sdcard/", "opcodemc") both give "/sdcard/opcodemc". A leading slash on filename is kept,
     * so ("/a/", "/b") gives "/a//b".
     */
    public static String buildFullPath(String dirPath, String filename) {
        return (!dirPath.endsWith("/") ? dirPath.concat("/") : dirPath) + filename;
    }

    /**
     * Recreates file empty: creates missing parent directories, deletes any existing file, then
     * creates a new one. Returns the file on success and null when createNewFile fails or reports
     * false. file must have a parent path, because for a bare relative name getParentFile is null
     * and the exists call throws.
     */
    public static File createFile(File file) {
        File resFile = null;
        File dir = file.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (file.exists()) {
            // If delete fails, the file still exists, createNewFile returns false and the method
            // returns null.
            file.delete();
        }
        boolean result = false;
        try {
            if (file.exists()) {
            }
            result = file.createNewFile();
            String path = file.getAbsolutePath();
        } catch (IOException e) {
            je1.u("createFile IOException: ", e, "TL");
        }
        if (result) {
            resFile = file;
        }
        return resFile;
    }

    /**
     * Copies the stream into a freshly recreated file and returns its absolute path, or null on
     * any failure. The stream is closed here once createFile has succeeded, even if the copy
     * fails; if createFile fails, the caller still owns it. A failure during the copy can leave a
     * partly written file even though null is returned.
     */
    public static String writeFile(File file, InputStream inputStream) {
        String resFilePath = null;
        try {
            String path = null;
            File resFile = null;
            File targetFile = file;
            path = targetFile.getAbsolutePath();
            // createFile deletes and recreates the target, so the old contents are gone before
            // copying starts; when it returns null the copy is skipped and null is returned.
            targetFile = createFile(targetFile);
            if (targetFile != null) {
                resFile = targetFile;
                try (FileOutputStream fos = new FileOutputStream(resFile)) {
                    int byteCount = 0;
                    byte[] buffer = new byte[1024];
                    while ((byteCount = inputStream.read(buffer)) != -1) {
                        fos.write(buffer, 0, byteCount);
                    }
                    fos.flush();
                } finally {
                    inputStream.close();
                }
                inputStream = null;
                // The path is set only after the copy and the close both succeed, which is what
                // makes null mean failure.
                resFilePath = resFile.getAbsolutePath();
                path = file.getAbsolutePath();
                long length = file.length();
            }
        } catch (Exception ex) {
            ErrorLogger.logError(ex, new StringBuilder("writeFile Exception: "), "TL");
        }
        return resFilePath;
    }

    /**
     * Copies the asset assetName into file, replacing it, and returns the absolute path, or null
     * on any failure. The target is recreated before the asset is opened, so a missing asset
     * leaves an empty file behind while null is returned. The asset stream is closed in finally
     * even when the copy fails.
     */
    public static String copyAssetAndWrite(Context ctx, File file, String assetName) {
        String resFilePath = null;
        try {
            String path = null;
            File resFile = null;
            File targetFile = file;
            path = targetFile.getAbsolutePath();
            targetFile = createFile(targetFile);
            if (targetFile != null) {
                resFile = targetFile;
                InputStream is = ctx.getResources().getAssets().open(assetName);
                try (FileOutputStream fos = new FileOutputStream(resFile)) {
                    int byteCount = 0;
                    byte[] buffer = new byte[1024];
                    while ((byteCount = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, byteCount);
                    }
                    fos.flush();
                } finally {
                    is.close();
                }
                is = null;
                resFilePath = resFile.getAbsolutePath();
                path = resFile.getAbsolutePath();
                long length = resFile.length();
            }
        } catch (Exception ex) {
            ErrorLogger.logError(ex, new StringBuilder("copyAssetAndWrite Exception: "), "TL");
        }
        return resFilePath;
    }

}
