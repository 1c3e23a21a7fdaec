// Stand-in for the shop server at base_url: keeps its state in memory per token, serves the images in stubs/shop/.
package com.sb.bzzmart.stub;

import android.content.Context;

import com.google.gson.Gson;
import com.sb.bzzmart.R;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class ShopServer extends Dispatcher {

    public final MockWebServer server = new MockWebServer();

    public final Map<String, List<String>> products = new HashMap<>();

    public final Map<String, Map<String, Integer>> carts = new HashMap<>();

    public final Map<String, Set<String>> likes = new HashMap<>();

    public final Map<String, List<String>> groupBuys = new HashMap<>();

    public final Map<String, List<String>> searchLogs = new HashMap<>();

    public String lateImage = "";

    public ShopServer(Context context) throws IOException {
        products.put("1", Arrays.asList("red.png", "blue.png"));
        products.put("2", Collections.emptyList());
        HttpUrl url = HttpUrl.get(context.getString(R.string.base_url));
        server.setDispatcher(this);
        server.start(InetAddress.getByName(url.host()), url.port());
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        List<String> path = request.getRequestUrl().pathSegments();
        String id = path.size() > 1 ? path.get(1) : null;
        if (path.get(0).equals("img"))
            return image(id);
        String token = request.getHeader("token");
        if (token == null || token.isEmpty())
            return refuse(401, "Please sign in first");
        if (id != null && !products.containsKey(id))
            return refuse(404, "No such product");
        String amount = HttpUrl.get("http://form/?" + request.getBody().readUtf8()).queryParameter("productAmt");
        Set<String> liked = likes.computeIfAbsent(token, t -> new HashSet<>());
        switch (request.getMethod() + " " + path.get(0)) {
            case "POST cart":
                carts.computeIfAbsent(token, t -> new HashMap<>()).merge(id, Integer.parseInt(amount), Integer::sum);
                return answer(carts.get(token));
            case "POST like":
                liked.add(id);
                return answer(liked);
            case "DELETE like":
                liked.remove(id);
                return answer(liked);
            case "POST groupbuy":
                groupBuys.computeIfAbsent(token, t -> new ArrayList<>()).add(id + " x" + amount);
                return answer(groupBuys.get(token));
            case "GET product":
                return answer(Collections.singletonMap("descr", products.get(id).stream()
                        .map(f -> server.url("img/" + f).toString()).collect(Collectors.toList())));
            case "GET search":
                return answer(searchLogs.getOrDefault(token, Collections.emptyList()).stream()
                        .map(k -> Collections.singletonMap("keyword", k)).collect(Collectors.toList()));
        }
        return refuse(404, "No such page");
    }

    private MockResponse image(String name) {
        try {
            return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(Paths.get("stubs/shop", name))))
                    .setBodyDelay(name.equals(lateImage) ? 1 : 0, TimeUnit.SECONDS);
        } catch (IOException e) {
            return refuse(404, "No such image");
        }
    }

    private static MockResponse answer(Object body) {
        return new MockResponse().setBody(new Gson().toJson(body));
    }

    private static MockResponse refuse(int code, String message) {
        return new MockResponse().setResponseCode(code).setBody(message);
    }
}
