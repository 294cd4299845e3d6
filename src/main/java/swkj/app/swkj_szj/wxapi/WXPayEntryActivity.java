/*
 * Runs when the WeChat SDK calls back after a payment and decides which main activity to open
 * next. It reads saved account values from the swkjszj_agree cookie and wraps them in a SOAP
 * request. It posts that request on a background thread, which writes the reply's status into
 * propSte and saves refreshed values to SharedPreferences and the cookie store. onCreate pauses up
 * to one second for that reply, then picks an activity from propSte and the swkjszj_from cookie,
 * starts it and finishes.
 */
package swkj.app.swkj_szj.wxapi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import swkj.app.swkj_szj.MainActivity;
import swkj.app.swkj_szj.MainGaActivity;
import swkj.app.swkj_szj.MainPreActivity;
import swkj.app.swkj_szj.MainRdActivity;
import swkj.app.swkj_szj.MainSeActivity;
import swkj.app.swkj_szj.MainSefActivity;
import swkj.app.swkj_szj.MainSegActivity;
import swkj.app.swkj_szj.MainSehActivity;
import swkj.app.swkj_szj.MainSeiActivity;
import swkj.app.swkj_szj.MainSejActivity;
import swkj.app.swkj_szj.MainSekActivity;
import swkj.app.swkj_szj.common.AppVisit;
import swkj.app.swkj_szj.common.PersistentCookieStore;
import swkj.app.swkj_szj.common.SWKJComm;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler{
    /**
     * Status shared between onCreate and the network thread. "-2" means no reply has been applied
     * yet. Otherwise it holds the reply's dabae value, which the switch in onCreate maps to an
     * activity.
     */
    public String propSte = "-2";

    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);

        /***  1.初始化控制变量及启动页信息  **/
        //从Cookie提取相应值
        JSONObject jsonObject = new JSONObject();
        // Reads the cookies stored under the first URI the store lists. Values saved by funcSet in
        // an earlier run are expected here.
        List<HttpCookie> listCookie = PersistentCookieStore.store.get(PersistentCookieStore.store.getURIs().get(0));
        String strmm = "";
        String dearf = "";
        String aafdd = "";
        // Kept when no swkjszj_from cookie exists. It matches no case in the inner switch, so a
        // status of "1" then leads to MainActivity.
        String propActionFrom = "nav_home";
        for (HttpCookie ck :
                listCookie) {
            if("swkjszj_agree".equals(ck.getName())) {
                try {
                    // The cookie value is the JSON object funcSet writes. If the value does not
                    // parse, jsonObject stays empty and the reads below fail.
                    jsonObject = new JSONObject(ck.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if("swkjszj_from".equals(ck.getName())) {
                propActionFrom = ck.getValue();
            }
        }
        // getString throws on the first missing key, so keys read before it keep their values and
        // the rest stay "". For example, with no dearf key, strmm is set while dearf and aafdd
        // remain "".
        try {
            strmm = jsonObject.getString("strmm");
            dearf  = jsonObject.getString("dearf");
            aafdd = jsonObject.getString("aafdd");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        /***   2. Webservice查询已经登录用户的相应信息并更新  ***/
        //有注册变量则进行数据更新
        if(strmm != null){
            //构建SOAP请求信息
            String envelope = null;
            try {
                // Builds the envelope text; funcSend adds the three values to a JSON payload.
                envelope = funcSend(strmm, dearf, aafdd);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            byte[] body = new byte[0];
            try {
                body = envelope.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            //发送请求并获取数据
            funcSet(body, strmm);

            //发送中状态则等待1秒
            try {
                // A single one-second pause, taken only if the reply has not yet set propSte. If
                // the reply arrives later than that, propSte is still "-2" and the default case
                // opens MainPreActivity.
                if (propSte.equals("-2")) {
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }


        /***  3. 根据相应变量进行处理及跳转  ***/
        //不同情况跳转不同页面及控制
        Intent intent;
        // Every branch assigns intent, so one activity is always started.
        switch (propSte) {
            // For example, a reply with dabae "0" leads to MainRdActivity, while "-1" or any
            // unlisted value leads to MainPreActivity.
            case "-1" :
                intent = new Intent(WXPayEntryActivity.this, MainPreActivity.class);
                break;
            case "0" :
                intent = new Intent(WXPayEntryActivity.this, MainRdActivity.class);
                break;
            case "1" :
                // Only status "1" looks at where the user came from. For example, swkjszj_from
                // "nav_szj05" opens MainSehActivity.
                switch (propActionFrom) {
                    case "nav_szj0103" :
                        intent = new Intent(WXPayEntryActivity.this, MainSeActivity.class);
                        break;
                    case "nav_gallery" :
                        intent = new Intent(WXPayEntryActivity.this, MainGaActivity.class);
                        break;
                    case "nav_slideshow" :
                        intent = new Intent(WXPayEntryActivity.this, MainSefActivity.class);
                        break;
                    case "nav_szj04" :
                        intent = new Intent(WXPayEntryActivity.this, MainSegActivity.class);
                        break;
                    case "nav_szj05" :
                        intent = new Intent(WXPayEntryActivity.this, MainSehActivity.class);
                        break;
                    case "nav_szj06" :
                        intent = new Intent(WXPayEntryActivity.this, MainSeiActivity.class);
                        break;
                    case "nav_szj07" :
                        intent = new Intent(WXPayEntryActivity.this, MainSejActivity.class);
                        break;
                    case "nav_szj08" :
                        intent = new Intent(WXPayEntryActivity.this, MainSekActivity.class);
                        break;
                    default :
                        intent = new Intent(WXPayEntryActivity.this, MainActivity.class);
                        break;
                }
                break;
            default :
                intent = new Intent(WXPayEntryActivity.this, MainPreActivity.class);
                break;
        }

        // finish removes this activity, so back does not return to it.
        startActivity(intent);
        finish();

    }


    protected void funcRe() throws JSONException{
        ((AppVisit)getApplication()).getactionFrom();
    }

    /**
     * Builds the SOAP envelope for the xdmeHSOTSChe call. strmm, dearf and aafdd go under the keys
     * ahad, aenwi and dwex as one JSON string inside aNum.
     */
    protected String funcSend(String strmm, String dearf, String aafdd) throws JSONException{
        //JSON封装
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("aenwi", dearf);
        jsonObject.put("dwex", aafdd);
        jsonObject.put("ahad", strmm);
        jsonObject.put("edceo", "EDCEO_SECRET_PLACEHOLDER");
        //SOAP信息封装
        String head = "<?xml version='1.0' encoding='utf-8'?>" +
                "<soap:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xmlns:xsd='http://www.w3.org/2001/XMLSchema' xmlns:soap='http://schemas.xmlsoap.org/soap/envelope/'>";
        head = head + "<soap:Body>";
        head = head + "<xdmeHSOTSChe xmlns='http://www.w3.org/2001/XMLSchema'>";
        head = head + "<aNum>" + jsonObject.toString() + "</aNum>";
        head = head + "</xdmeHSOTSChe>";
        head = head + "</soap:Body>";
        head = head + "</soap:Envelope>";
        return head;
    }

    /**
     * Posts the SOAP bytes in body on a new thread and stores the reply for account strmm. It
     * returns right away, before the reply is read.
     */
    protected void funcSet(final byte[] body, final String strmm) {
        //启动新线程来处理耗时操作
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String strCon = "";
                    String aafdd = "";
                    String dearf = "";
                    String xsehsl = "";
                    // The same string serves as the request URL and the SOAPAction header.
                    String url = SWKJComm.propSerUrl + "szjGetSetting" + "?wsdl";
                    URL path = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) path.openConnection();
                    conn.setDoInput(true);  //允许输入流
                    conn.setDoOutput(true); //允许输出流
                    conn.setUseCaches(false);  //不允许使用缓存
                    // Connection attempts give up after 12 seconds.
                    conn.setConnectTimeout(12000);
                    conn.setRequestMethod("POST");  //请求方式
                    conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
                    conn.setRequestProperty("SOAPAction", url);
                    // body holds the UTF-8 bytes, so its length is the byte count the header
                    // needs.
                    conn.setRequestProperty("Content-Length", body.length + "" );  //请求体长度
                    OutputStream outStream = conn.getOutputStream();
                    outStream .write(body);  //输入参数
                    outStream .flush();
                    outStream .close();
                    StringBuilder builder = new StringBuilder("");
                    // HttpURLConnection throws IOException here for an error status, which the
                    // catch below handles.
                    InputStream nets = conn.getInputStream();
                    if (nets != null) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(nets, "UTF-8"));
                        String line = "";
                        // readLine drops line breaks, so the reply is joined into one line before
                        // the tags are removed.
                        while ((line = reader.readLine()) != null) {
                            builder.append(line);
                        }
                        strCon = builder.toString();
                        // Removes every XML tag and unescapes &quot;, leaving the JSON array the
                        // service sends back as text. For example,
                        // <r>[{&quot;dabae&quot;:&quot;1&quot;}]</r> becomes [{"dabae":"1"}].
                        strCon = strCon.replaceAll("<[^>]+>", "").replace("&quot;", "\"");

                        // "[]" means no record was found. The four fields then stay "", the save
                        // block below is skipped and propSte keeps its value.
                        if(!strCon.equals("[]")){
                            JSONArray json = new JSONArray(strCon);
                            dearf = json.getJSONObject(0).getString("dearf");
                            aafdd = json.getJSONObject(0).getString("aafdd");
                            xsehsl = json.getJSONObject(0).getString("xsehsl");
                            // dabae is read last, so propSte changes only if all four keys are
                            // present.
                            propSte = json.getJSONObject(0).getString("dabae");
                        }
                        // Both values must be non-empty before anything is saved.
                        if (!dearf.isEmpty() && !aafdd.isEmpty()) {
                            // commit writes the preferences synchronously on this background
                            // thread.
                            SharedPreferences.Editor info = WXPayEntryActivity.this.getSharedPreferences("SWSZJContextSp",MODE_PRIVATE).edit();
                            info.putString("mn1", strmm);
                            info.putString("mn2", "1");
                            info.putString("dearf", dearf);
                            info.putString("aafdd", aafdd);
                            info.putString("xsehsl", xsehsl);
                            info.commit();
                            PersistentCookieStore objCookieMgr = new PersistentCookieStore();
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("agree", "1");
                            jsonObject.put("dearf", dearf);
                            jsonObject.put("aafdd", aafdd);
                            jsonObject.put("strmm", strmm);
                            jsonObject.put("xsehsl", xsehsl);
                            // Rewrites the cookie that onCreate reads, now with agree set to "1"
                            // and the new xsehsl value.
                            HttpCookie cookie = new HttpCookie("swkjszj_agree", jsonObject.toString());
                            objCookieMgr.add(PersistentCookieStore.CookieURI, cookie);
                        }
                    }

                } catch (IOException | JSONException e) {
                    // Failures are only logged. propSte keeps its earlier value, so onCreate
                    // routes as if no reply came.
                    System.out.println(e.getMessage());
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        resp.getType();
    }
}
