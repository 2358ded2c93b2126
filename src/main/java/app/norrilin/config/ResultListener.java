package app.norrilin.config;

import app.capture.model.ResultInfo;

import java.util.List;

/**
 * Receives either an empty signal or a list of result entries.
 */
public interface ResultListener {
    void onEmpty();

    void onResults(List<? extends ResultInfo> list);
}
