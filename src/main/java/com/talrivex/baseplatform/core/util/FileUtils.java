/*
 * Copies a file byte for byte from source to destination in 1024-byte chunks, overwriting the
 * destination.
 */
package com.talrivex.baseplatform.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 文件操作的工具类
 */
public class FileUtils {

	private static Log log = LogFactory.getLog(FileUtils.class);

	/**
	 * 复制文件
	 * 
	 * @param sourceFile
	 *            源文件
	 * @param destinationFile
	 *            目标文件
	 */
	public static void writeFile(File sourceFile, File destinationFile) {

		// These null checks only log; the stream constructors below then throw, and that failure
		// ends in the RuntimeException.
		if (sourceFile == null) {
			log.error("[sourceFile is null.]");
		}

		if (destinationFile == null) {
			log.error("[destinationFile is null.]");
		}

		// 声明文件流，读取源文件与写入目的文件，出错时也关闭
		try (InputStream ips = new FileInputStream(sourceFile);
				OutputStream ops = new FileOutputStream(destinationFile)) {
			// 读取文本到字节数组中，一次大小是1024
			byte[] buffer = new byte[1024];
			// 实际读取的文本长度
			int length = 0;

			// 读取到数据就写入文件
			while ((length = ips.read(buffer)) > 0) {
				// Only the number of bytes actually read is written, so a short final read copies
				// no stale buffer bytes.
				ops.write(buffer, 0, length);
			}

		} catch (Exception e) {
			// Any open, read or write exception becomes this RuntimeException with a fixed message
			// and no cause attached.
			throw new RuntimeException("[writeFile is error.]");
		}
	}

}
