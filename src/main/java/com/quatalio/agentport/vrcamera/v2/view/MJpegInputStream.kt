/*
 * Splits a multipart MJPEG stream into JPEG frames and decodes each one into a Bitmap.
 * readMJpegFrame is called once per frame. The part header that comes before the start marker
 * supplies the frame length through parseContentLength.
 */
package com.quatalio.agentport.vrcamera.v2.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.InputStream

/**
 * 相机预览的 MJPEG 流（multipart，每段一张 JPEG）。readMJpegFrame 每次读出一帧并解码。
 */
class MJpegInputStream(inputStream: InputStream) : DataInputStream(BufferedInputStream(inputStream, 64 * 1024)) {

    /**
     * 跳过分段头直到 JPEG 起始标记 FFD8；头里有 Content-Length 时按长度读整帧，否则读到结束标记 FFD9。
     * 流结束时抛 EOFException；数据解不出图时返回 null。
     */
    fun readMJpegFrame(): Bitmap? {
        val header = ByteArrayOutputStream()
        var previous = nextByte()
        var current = nextByte()
        // Bytes before the FF D8 marker are collected as header text. The FF that belongs to the
        // marker is not kept.
        while (!(previous == 0xFF && current == 0xD8)) {
            header.write(previous)
            previous = current
            current = nextByte()
        }

        // ISO-8859-1 maps each byte to exactly one char, so any header bytes convert without
        // error.
        val contentLength = parseContentLength(header.toString("ISO-8859-1"))
        val frame: ByteArray
        // Example: Content-Length 12345 reads the remaining 12343 bytes after the marker already
        // consumed. A missing or unparsable length (-1), or a value of 2 or less, scans for FF D9
        // instead.
        if (contentLength > 2) {
            frame = ByteArray(contentLength)
            frame[0] = 0xFF.toByte()
            frame[1] = 0xD8.toByte()
            readFully(frame, 2, contentLength - 2)
        } else {
            val data = ByteArrayOutputStream()
            data.write(0xFF)
            data.write(0xD8)
            // Two bytes are read before the loop so the end-marker test always has a full pair to
            // compare.
            previous = nextByte()
            data.write(previous)
            current = nextByte()
            data.write(current)
            while (!(previous == 0xFF && current == 0xD9)) {
                previous = current
                current = nextByte()
                data.write(current)
            }
            frame = data.toByteArray()
        }
        return BitmapFactory.decodeByteArray(frame, 0, frame.size)
    }

    private fun nextByte(): Int {
        val b = read()
        if (b < 0) throw EOFException("预览流已结束")
        return b
    }

    private fun parseContentLength(header: String): Int {
        for (line in header.split("\r\n", "\n")) {
            val index = line.indexOf(':')
            if (index > 0 && line.substring(0, index).trim().equals("Content-Length", ignoreCase = true)) {
                // The header name is matched case-insensitively, and a non-numeric value gives -1,
                // which selects the scanning path.
                return line.substring(index + 1).trim().toIntOrNull() ?: -1
            }
        }
        return -1
    }
}
