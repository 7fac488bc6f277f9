/*
 * Contract mapping a JSONObject plus a BannerActivityTag to a JsonResult, letting JSONException
 * propagate.
 */
package app.parsing;

import app.results.JsonResult;
import app.tracking.BannerActivityTag;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonMapper{


    JsonResult parse(BannerActivityTag json, JSONObject jsonObject) throws JSONException;

}
