/*
 * Timber tree that forwards log lines through SLF4J to logback, writing them to a size-rolled file
 * and optionally to logcat. The constructor picks the app's external files directory, falling back
 * to internal storage, and configureLogger rebuilds the global logback context with that path. log
 * maps each Timber priority to an SLF4J level on a static logger, so each line reaches every
 * appender on the root logger. Constructing another instance resets that shared context and
 * replaces its appenders.
 */
package com.telvedex.sdk.utils;

import android.content.Context;
import android.util.Log;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.android.LogcatAppender;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy;
import ch.qos.logback.core.util.FileSize;
import ch.qos.logback.core.util.StatusPrinter;

import timber.log.Timber;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileLoggingTree extends Timber.DebugTree {

    private static Logger logger = LoggerFactory.getLogger(FileLoggingTree.class);

    public FileLoggingTree(Context context, boolean debugLogs, Level level) {
        String path;
        // getExternalFilesDir returns null when shared storage is unavailable, and internal
        // storage is used then.
        if (context.getExternalFilesDir(null) != null) {
            path = context.getExternalFilesDir(null).getAbsolutePath();
        } else {
            path = context.getFilesDir().getAbsolutePath();
        }

        configureLogger(path, debugLogs, level);
    }

    private void configureLogger(String path, boolean debugLogs, Level level) {
        LoggerContext loggerContext = (LoggerContext) LoggerFactory.getILoggerFactory();
        // Reset drops any configuration already loaded, so only the appenders added below remain.
        loggerContext.reset();

        // LOG to file
        RollingFileAppender<ILoggingEvent> rollingFileAppender = new RollingFileAppender<>();
        rollingFileAppender.setContext(loggerContext);
        rollingFileAppender.setAppend(true);
        rollingFileAppender.setFile(path + "/R360log.txt");

        SizeBasedTriggeringPolicy<ILoggingEvent> rollingPolicy = new SizeBasedTriggeringPolicy<>();
        rollingPolicy.setContext(loggerContext);
        // The active file rolls over once it exceeds 10MB.
        rollingPolicy.setMaxFileSize(FileSize.valueOf("10MB"));
        rollingPolicy.start();

        FixedWindowRollingPolicy rollingFileAppenderLogs = new FixedWindowRollingPolicy();
        rollingFileAppenderLogs.setContext(loggerContext);
        rollingFileAppenderLogs.setParent(rollingFileAppender);
        rollingFileAppenderLogs.setFileNamePattern(path + "/R360log%i.zip");
        // With min and max index both 1 there is a single archive, replaced at each rollover, so
        // the logs hold about 10MB live plus one archive; the .zip suffix makes logback compress
        // it.
        rollingFileAppenderLogs.setMinIndex(1);
        rollingFileAppenderLogs.setMaxIndex(1);
        rollingFileAppenderLogs.start();

        PatternLayoutEncoder encoder = new PatternLayoutEncoder();
        encoder.setContext(loggerContext);
        encoder.setCharset(StandardCharsets.UTF_8);
        encoder.setPattern("[%-5level] %date{yyyy-MM-dd HH:mm:ss.SSS} %msg%n");
        encoder.start();

        // The appender checks for its policies and encoder when started, so they are attached here
        // before start().
        rollingFileAppender.setRollingPolicy(rollingFileAppenderLogs);
        rollingFileAppender.setTriggeringPolicy(rollingPolicy);
        rollingFileAppender.setEncoder(encoder);
        rollingFileAppender.start();

        ch.qos.logback.classic.Logger root =
                (ch.qos.logback.classic.Logger) LoggerFactory.getLogger("ROOT");

        // This level filters every appender on the root logger, the logcat one included.
        root.setLevel(level);
        root.addAppender(rollingFileAppender);

        // Additional appender for debug logs
        if (debugLogs) {
            PatternLayoutEncoder encoderConsole = new PatternLayoutEncoder();
            encoderConsole.setContext(loggerContext);
            encoderConsole.setCharset(StandardCharsets.UTF_8);
            // The logcat pattern keeps only the message; level and timestamp are written only in
            // the file pattern.
            encoderConsole.setPattern("%msg%n");
            encoderConsole.start();

            LogcatAppender consoleAppender = new LogcatAppender();
            consoleAppender.setContext(loggerContext);
            consoleAppender.setEncoder(encoderConsole);
            consoleAppender.start();

            root.addAppender(consoleAppender);
        }

        // Prints logback's internal status, which reveals configuration problems such as an
        // unwritable log path.
        StatusPrinter.print(loggerContext);
    }

    @Override
    protected String createStackElementTag(StackTraceElement element) {
        // Adds the method and line to the class-based tag, e.g. "[MainActivity:onCreate(42)]".
        String tag = super.createStackElementTag(element);
        tag = String.format("[%s:%s(%s)]", tag, element.getMethodName(), element.getLineNumber());
        return tag;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // The throwable is not logged separately; Timber has already appended its stack trace to
        // message before calling log.
        String logLine = tag + ": " + message;

        switch (priority) {
            case Log.VERBOSE:
                logger.trace(logLine);
                // falls through: verbose lines are also logged at the debug call
            case Log.DEBUG:
                logger.debug(logLine);
                break;
            case Log.INFO:
                logger.info(logLine);
                break;
            case Log.WARN:
                logger.warn(logLine);
                break;
            case Log.ERROR:
                logger.error(logLine);
                break;
            // Log.ASSERT lines from Timber.wtf, and any other priority, are not written.
            default:
                break;
        }
    }
}
