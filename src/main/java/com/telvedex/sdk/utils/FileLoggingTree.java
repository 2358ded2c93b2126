package com.telvedex.sdk.utils;

import android.content.Context;
import android.util.Log;

import ch.qos.logback.classic.Level;
import ch.qos.logback.core.rolling.b_2;
import ch.qos.logback.core.util.m;
import ch.qos.logback.core.util.s;

import timber.log.Timber;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.c_2;

/**
 * Log tree that writes to a file in the app's files directory, plus message-only output when
 * debugLogs is set.
 */
public class FileLoggingTree extends Timber.Tree {

    private static Logger logger = c_2.i(FileLoggingTree.class);

    public FileLoggingTree(Context context, boolean debugLogs, Level level) {
        String path;
        // getExternalFilesDir(null) returns null when shared storage is unavailable; logs then go
        // to internal storage.
        if (context.getExternalFilesDir(null) != null) {
            path = context.getExternalFilesDir(null).getAbsolutePath();
        } else {
            path = context.getFilesDir().getAbsolutePath();
        }

        configureLogger(path, debugLogs, level);
    }

    private void configureLogger(String path, boolean debugLogs, Level level) {
        ch.qos.logback.classic.c_2 loggerContext = (ch.qos.logback.classic.c_2) c_2.h();
        loggerContext.z();

        // LOG to file
        b_2 rollingFileAppender = new b_2();
        rollingFileAppender.C(loggerContext);
        rollingFileAppender.h0(true);
        // The live log file sits in the same directory as the R360log%i.zip archives below.
        rollingFileAppender.i0(path + "/R360log.txt");

        ch.qos.logback.core.rolling.e_2 rollingPolicy = new ch.qos.logback.core.rolling.e_2();
        rollingPolicy.C(loggerContext);
        rollingPolicy.P(m.b("10MB"));
        rollingPolicy.start();

        ch.qos.logback.core.rolling.a rollingFileAppenderLogs = new ch.qos.logback.core.rolling.a();
        rollingFileAppenderLogs.C(loggerContext);
        rollingFileAppenderLogs.T(rollingFileAppender);
        rollingFileAppenderLogs.S(path + "/R360log%i.zip");
        rollingFileAppenderLogs.W(1);
        rollingFileAppenderLogs.V(1);
        rollingFileAppenderLogs.start();

        ch.qos.logback.classic.f.a encoder = new ch.qos.logback.classic.f.a();
        encoder.C(loggerContext);
        encoder.S(StandardCharsets.UTF_8);
        // File lines start with the level padded to five characters, followed by a millisecond
        // timestamp and the message.
        encoder.U("[%-5level] %date{yyyy-MM-dd HH:mm:ss.SSS} %msg%n");
        encoder.start();

        rollingFileAppender.o0(rollingFileAppenderLogs);
        rollingFileAppender.p0(rollingPolicy);
        rollingFileAppender.U(encoder);
        rollingFileAppender.start();

        ch.qos.logback.classic.b_2 root =
                (ch.qos.logback.classic.b_2) c_2.j("ROOT");

        root.y(level);
        root.c(rollingFileAppender);

        // Additional appender for debug logs
        if (debugLogs) {
            ch.qos.logback.classic.f.a encoderConsole = new ch.qos.logback.classic.f.a();
            encoderConsole.C(loggerContext);
            encoderConsole.S(StandardCharsets.UTF_8);
            // Debug output carries only the message, with no level or time.
            encoderConsole.U("%msg%n");
            encoderConsole.start();

            ch.qos.logback.classic.e.a consoleAppender = new ch.qos.logback.classic.e.a();
            consoleAppender.C(loggerContext);
            consoleAppender.T(encoderConsole);
            consoleAppender.start();

            root.c(consoleAppender);
        }

        s.d(loggerContext);
    }

    @Override
    protected String createStackElementTag(StackTraceElement element) {
        String tag = super.createStackElementTag(element);
        // Wraps the base tag with the method name and source line, for example "[TAG:run(42)]".
        tag = String.format("[%s:%s(%s)]", tag, element.getMethodName(), element.getLineNumber());
        return tag;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // The throwable t is not written; only the tag and message reach the logger.
        String logLine = tag + ": " + message;

        switch (priority) {
            case Log.VERBOSE:
                logger.g(logLine);
                // falls through: verbose lines are also logged at the debug call
            case Log.DEBUG:
                logger.d(logLine);
                break;
            case Log.INFO:
                logger.e(logLine);
                break;
            case Log.WARN:
                logger.f(logLine);
                break;
            case Log.ERROR:
                logger.b(logLine);
                break;
            // Priorities outside VERBOSE to ERROR, such as Log.ASSERT, are dropped.
            default:
                break;
        }
    }
}
