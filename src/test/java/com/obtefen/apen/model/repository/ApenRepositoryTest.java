/*
 * Exercises ApenRepository against a local ApiServer that is started fresh for each test. The
 * repository is built on the Retrofit service that NetManager makes for that server's URL.
 * Authentication runs through PreferenceLogic: the signup helper stores the returned token there,
 * and later repository calls carry it. The status helper turns a failed call into its HTTP code,
 * so the tests can check the token, login lookup, cursor paging of new articles, and an upload
 * read back over plain HTTP.
 */
package com.obtefen.apen.model.repository;

import com.obtefen.apen.helper.business.PreferenceLogic;
import com.obtefen.apen.helper.network.NetManager;
import com.obtefen.apen.model.api.data.Article;
import com.obtefen.apen.model.api.data.LoginRequest;
import com.obtefen.apen.model.api.data.LoginUser;
import com.obtefen.apen.model.api.data.PostArticleRequest;
import com.obtefen.apen.model.api.data.SignupRequest;
import com.obtefen.apen.model.api.data.UploadResponse;
import com.obtefen.apen.model.api.service.ApenService;
import com.obtefen.apen.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.HttpException;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ApenRepositoryTest {
    private ApiServer server;
    private ApenRepository repo;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        repo = new ApenRepository(NetManager.INSTANCE.get(server.apiUrl(), ApenService.class));
        // The stored token is reset before each test; storedTokenIsSentWithEveryRequest depends on
        // this to get 401 before any signup.
        PreferenceLogic.getInstance().setAccessToken("");
    }

    @After
    public void tearDown() {
        server.stop();
        // Koin's global context is stopped so it does not carry into the next test.
        GlobalContextExtKt.stopKoin();
    }

    private LoginUser signup(String fbToken) {
        SignupRequest request = new SignupRequest();
        request.setFbToken(fbToken);
        LoginUser user = repo.signup(request).blockingGet();
        // Later repository calls authenticate with this stored token, so signup must run before
        // any call that needs a user.
        PreferenceLogic.getInstance().setAccessToken(user.getData().getToken());
        return user;
    }

    /**
     * Success counts as 200 whatever code the server actually sent. Retrofit's HttpException is
     * unchecked, so it passes through blockingGet and yields its own code; any other exception
     * still fails the test.
     */
    private static int status(Runnable call) {
        try {
            call.run();
            return 200;
        } catch (HttpException e) {
            return e.code();
        }
    }

    @Test
    public void storedTokenIsSentWithEveryRequest() {
        assertEquals(401, status(() -> repo.getMe().blockingGet()));
        String id = signup("fb-1").getData().getUserId();
        assertEquals(id, repo.getMe().blockingGet().getData().getUserId());
    }

    @Test
    public void loginFindsAccountsByFacebookTokenAnd404sOthers() {
        String id = signup("fb-2").getData().getUserId();
        LoginRequest request = new LoginRequest();
        request.setFbToken("fb-unknown");
        assertEquals(404, status(() -> repo.login(request).blockingGet()));
        request.setFbToken("fb-2");
        assertEquals(id, repo.login(request).blockingGet().getData().getUserId());
    }

    @Test
    public void pagesGoBackFromTheBeforeCursorByCount() {
        signup("fb-3");
        for (String text : new String[]{"one", "two", "three"}) {
            PostArticleRequest post = new PostArticleRequest();
            post.setText(text);
            repo.postArticle(post).blockingGet();
        }
        // With no cursor the newest articles come first, so a count of 2 gives "three" then "two".
        List<Article> first = repo.getNewArticles(null, 2).blockingGet();
        assertEquals("three", first.get(0).getText());
        assertEquals("two", first.get(1).getText());
        // The cursor is the createdAt of the last article on the first page. The next page holds
        // only "one", so the article at the cursor itself is not returned again.
        List<Article> next = repo.getNewArticles(String.valueOf(first.get(1).getCreatedAt()), 2).blockingGet();
        assertEquals(1, next.size());
        assertEquals("one", next.get(0).getText());
    }

    @Test
    public void uploadedPartsAreReadBack() throws Exception {
        signup("fb-4");
        byte[] image = {1, 2, 3, 4, 5};
        // The file part is named "a.png", but the URL ends with the separate fileName field, so
        // that field decides the stored name.
        UploadResponse res = repo.upload(
                MultipartBody.Part.createFormData("file", "a.png", RequestBody.create(MediaType.parse("multipart/form-data"), image)),
                MultipartBody.Part.createFormData("fileName", "pic-1.png")).blockingGet();
        assertTrue(res.getUrl().endsWith("/pic-1.png"));
        // The file is fetched with a bare OkHttpClient and no token, then compared byte for byte
        // with the five bytes sent.
        byte[] back = new OkHttpClient().newCall(new Request.Builder().url(res.getUrl()).build()).execute().body().bytes();
        assertArrayEquals(image, back);
    }
}
