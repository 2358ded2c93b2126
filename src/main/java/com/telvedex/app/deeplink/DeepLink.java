/*
 * Holds the id, token and refNum of a deep link, built from a JSON object, from explicit values,
 * or by parsing a URI's query string. Fields are set only by the constructors and read through
 * getters, and any of them may be null.
 */
package com.telvedex.app.deeplink;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;

public class DeepLink {

  private String refNum;
  private String id;
  private String token;

  public DeepLink(JSONObject json) {
    // Every key is optional and a missing one leaves its field null. On a JSONException the error
    // is logged and the fields read before it are kept.
    try {
      if (json.has("id")) {
        this.id = json.getString("id");
      }
      if (json.has("token")) {
        this.token = json.getString("token");
      }
      if (json.has("refNum")) {
        this.refNum = json.getString("refNum");
      }
    } catch (JSONException e) {
      Timber.e(e, "error parsing deeplink json");
    }
  }

  // Reads id, token and refNum from the query part of the link; id and token are required.
  public static DeepLink parseDeepLink(String uriString) {
    if (uriString != null) {
      String[] uriParts = uriString.split("\\?", 2);
      if (uriParts.length < 2) {
        return null;
      }
      String[] parameterStrings = uriParts[1].split("&");
      String id = null;
      String token = null;
      String refNum = null;
      for (String parameterString : parameterStrings) {
        // Pairs such as "refNum=" or a bare "id" split into fewer than two parts and are skipped.
        // Values are used as given, not URL-decoded, and a repeated key overwrites the earlier
        // value.
        String[] parameter = parameterString.split("=");
        if (parameter.length < 2) {
          continue;
        }
        switch (parameter[0]) {
          case "id":
            id = parameter[1];
            break;
          case "refNum":
            refNum = parameter[1];
            break;
          case "token":
            token = parameter[1];
            break;
        }
      }
      if (id != null && token != null) {
        return new DeepLink(id, refNum, token);
      }
    }
    return null;
  }

  public DeepLink(String id, String refNum, String token) {
    this.id = id;
    this.refNum = refNum;
    this.token = token;
  }

  public String getRefNum() {
    return refNum;
  }

  public String getToken() {
    return token;
  }

  public String getId() {
    return id;
  }
}
