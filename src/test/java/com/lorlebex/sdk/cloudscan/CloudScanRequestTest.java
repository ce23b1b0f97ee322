/*
 * Checks the cloud scan client's network calls against a local CloudScanServer that each test
 * starts and stops. The calls covered are a package scan request posted through NetworkUtils, the
 * URL query of URLScanClient, and the file check of CloudScanClient.scanForEicar. Each test builds
 * its input, calls the client and asserts the parsed results. The server's recorded request paths
 * show which calls actually reached it.
 */
package com.lorlebex.sdk.cloudscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.AppRunner;

import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.DataUtils;
import com.lorlebex.sdk.data.PkgInfo;
import com.lorlebex.sdk.data.Region;
import com.lorlebex.sdk.urlscan.UrlInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.CloudScanServer;

/** J26 behind the key check: the SDK's scan request and URL query against the vendor's stand-in server. */
@RunWith(AppRunner.class)
public class CloudScanRequestTest {
    /**
     * Robolectric's application context, handed to PkgInfo.toJSON, DataUtils and the client
     * builders.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private CloudScanServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test, so the requestPaths checked in the URL test hold only that
        // test's requests; start() returns the server itself, so it can be assigned in one step.
        server = new CloudScanServer().start();
    }

    @After
    public void tearDown() {
        // Runs after every test, passed or failed, so no server is left running into the next
        // test.
        server.stop();
    }

    @Test
    public void scanRequestForKnownBadAndCleanHashGivesOneVirusName() throws Exception {
        // The server answers this hash as bad and the next one as clean; both packages carry the
        // same fixed certificate set in pkg.
        PkgInfo bad = pkg("com.example.fake", "399EE11C4A1D1D89F9B7E77270A8A48C");
        PkgInfo clean = pkg("com.example.notes", "0123456789ABCDEF0123456789ABCDEF");
        // Clean comes first here and in the body, and the results are asserted in that same order,
        // clean then bad.
        List<PkgInfo> pkgList = Arrays.asList(clean, bad);
        // the body as cloudScan builds it: the packages under "pks"
        JSONObject body = new JSONObject().put("pks", new JSONArray().put(clean.toJSON(app, false)).put(bad.toJSON(app, false)));

        // requestPaths posts the body to the server's v5/virus/scan path and returns one AppInfo
        // per package in pkgList, carrying the virus name and score from the answer.
        List<AppInfo> results = new NetworkUtils(app, 5000, 5000).requestScan(server.baseUrl() + "v5/virus/scan", body.toString(), pkgList);

        assertEquals(2, results.size());
        assertEquals("com.example.notes", results.get(0).getPackageName());
        assertEquals("Android.Benign", results.get(0).getVirusName());
        assertEquals("com.example.fake", results.get(1).getPackageName());
        assertEquals("Android.Trojan.FakeInst", results.get(1).getVirusName());
        // Only the bad package's score is checked; the known-bad hash gets a score of 10.
        assertEquals(10, results.get(1).getScore());
    }

    @Test
    public void urlScanAnswersEachUrlAndRefusesEmptyInput() {
        // URLScanClient takes its endpoint from this stored "webfilter_url" value, so it is saved
        // before the client is built and used.
        DataUtils.saveStringValue(app, "webfilter_url", server.webFilterUrl());
        URLScanClient client = new URLScanClient.Builder().setContext(app).build();

        UrlScanResult result = client.urlScan(Arrays.asList("http://phishing.example/login", "https://news.example/"));

        assertTrue(result.isSuccess());
        List<UrlInfo> urls = result.getList();
        assertEquals(2, urls.size());
        assertEquals("http://phishing.example/login", urls.get(0).getUrl());
        assertEquals("phishing", urls.get(0).getCategory());
        assertEquals(10, urls.get(0).getScore());
        assertEquals("safe", urls.get(1).getCategory());
        assertEquals(0, urls.get(1).getScore());

        // An empty list fails with error code 2 without any request: the path list below holds
        // only the one call made for the two URLs.
        UrlScanResult empty = client.urlScan(Collections.emptyList());
        assertFalse(empty.isSuccess());
        assertEquals(2, empty.getError());
        assertEquals(Collections.singletonList("/v2/webfiltering"), server.requestPaths);
    }

    @Test
    public void eicarCheckTakesNoSmallFileForTheTestFile() throws Exception {
        // the signature parts are stored hidden (here empty) and are not decoded, so nothing matches
        File note = new File(app.getCacheDir(), "note.txt");
        Files.write(note.toPath(), "a small file".getBytes(StandardCharsets.UTF_8));
        CloudScanClient client = new CloudScanClient.Builder(app).setRegion(Region.INTL).build();
        assertTrue(CloudScanClient.scanForEicar(client, new ArrayList<>(Collections.singletonList(note.getPath()))).isEmpty());
    }

    /**
     * Builds a PkgInfo with the given name and MD5 and one fixed certificate SHA-1 shared by every
     * package in these tests.
     */
    private static PkgInfo pkg(String packageName, String md5) {
        PkgInfo info = new PkgInfo(packageName);
        info.setMd5(md5);
        info.setCertSha1("CF,14,88,06,95,AD,7E,18,3F,F9,F5,B8,82,D9,51,E0,9B,37,53,EA");
        return info;
    }
}
