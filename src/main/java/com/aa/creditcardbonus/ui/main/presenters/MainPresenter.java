/*
 * Loads credit card deals from a web page, whose address the deals.url system property can
 * override, and hands them to the main view. start has the view set up its widgets, then loadDeals
 * runs an AsyncTask: onPreExecute shows a loading state, doInBackground fetches and parses the
 * page with Jsoup into CreditCard objects appended to the shared cards list, and onPostExecute
 * hides loading, sets a title and shows the cards. Selecting a card asks the view to open its
 * detail. The view must be attached whenever these callbacks run.
 */
package com.aa.creditcardbonus.ui.main.presenters;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.aa.creditcardbonus.R;
import com.aa.creditcardbonus.ui.base.Presenter;
import com.aa.creditcardbonus.ui.main.models.CreditCard;
import com.aa.creditcardbonus.ui.main.models.Section;
import com.aa.creditcardbonus.ui.main.views.MainView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MainPresenter extends Presenter<MainView> {
    /**
     * Filled on the background thread and read in onPostExecute, which AsyncTask runs only after
     * doInBackground returns.
     */
    private List<CreditCard> cards;

    public MainPresenter(){
        cards = new ArrayList<>();
    }


    private void loadDeals(){
        AsyncTask<Object, Void, String> task = new AsyncTask<Object, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // onPreExecute runs on the main thread, so touching the view here is allowed.
                getView().showLoading();
            }

            protected String parseDeals(Object... params) {
                // Only whether this ends up null matters to showDeals; the title text itself is
                // never displayed.
                String pageTitle = "";
                try {
                    // Runs on the background thread; on IOException no card is read and a null
                    // title tells showDeals that the page could not be loaded.
                    Document doc = Jsoup.connect(System.getProperty("deals.url", "https://millionmilesecrets.com/hot-deals/")).get();
                    pageTitle = doc.title();

                    // parse
                    Elements rows = doc.getElementsByClass("tax-body").get(0).children();
                    // Each child of the first "tax-body" element is one card row: its first column
                    // holds the image link and name, its second the feature sections.
                    for (Element row : rows) {
                        CreditCard card = new CreditCard();
                        Elements cols = row.children();
                        Element link = cols.get(0).getElementsByClass("image-link").get(0);
                        // The href is relative, so the site's base address is prefixed to form the
                        // details address.
                        card.setDetails("https://millionmilesecrets.com" + link.attr("href"));
                        card.setImageUrl(link.select("img[src]").attr("src"));
                        card.setName(cols.get(0).getElementsByClass("mobile-title").text());
                        List<Section> sections = new ArrayList<>();
                        // Each child of the first "card-features grid" element is one section,
                        // whose first child is the title and second holds the items as li
                        // elements.
                        Elements sectionRows = cols.get(1).getElementsByClass("card-features grid").get(0).children();
                        for (Element sectionRow : sectionRows){
                            Elements sectionLines = sectionRow.children();
                            String title = sectionLines.get(0).text();
                            List<String> items = new ArrayList<>();
                            for (Element item : sectionLines.get(1).select("li")){
                                items.add(item.text());
                                // Matching uses a lowercased copy, while the item list keeps the
                                // original text.
                                String line = item.text().toLowerCase();
                                // && binds tighter than ||, so this reads as (annual and fee) or
                                // (waived and (not or first)).
                                if (line.contains("annual") && line.contains("fee") || line.contains("waived") && (line.contains("not") || line.contains("first"))){
                                    String substring = line;
                                    if (line.indexOf(",") >= 0){
                                        // Text after the first comma is dropped, so "$95 annual
                                        // fee, waived first year" becomes "$95 annual fee".
                                        substring = line.substring(0, line.indexOf(","));
                                    }
                                    // Each run of non-digits becomes one space, so "$95 annual
                                    // fee" gives " 95 ", which trims to "95", and below the first
                                    // token becomes "$95".
                                    String replaced = substring.replaceAll("[^0-9]+", " ");
                                    if (TextUtils.isEmpty(replaced.trim())){
                                        // A fee line with no digits means a free card only if it
                                        // contains the word "no".
                                        if (substring.matches(".*\\bno\\b.*"))
                                            card.setAnnualFee("$0");
                                    } else {
                                        card.setAnnualFee("$" + replaced.trim().split(" ")[0]);
                                    }
                                }
                                // Only the first matching line sets the bonus. Keeping $, digits
                                // and commas, "earn 60,000 points after you spend $4,000 in 3
                                // months" becomes "60,000 $4,000 3", and the first token "60,000"
                                // is stored.
                                if (line.contains("after") && (line.contains("spend") || line.contains("purchase")) && TextUtils.isEmpty(card.getSignupBonus()))
                                    card.setSignupBonus(line.replaceAll("[^$,0-9]+", " ").trim().split(" ")[0]);
                            }
                            // One Section per grid child, holding every item text, including lines
                            // also used for the fee or bonus.
                            sections.add(new Section(title, items));
                        }

                        card.setSections(sections);

                        cards.add(card);
                    }
                } catch (IOException e) {
                    pageTitle = null;
                }
                return pageTitle;
            }

            protected void showDeals(String pageTitle){
                super.onPostExecute(pageTitle);
                getView().hideLoading();
                // The title is the load-error string when the fetch failed, else the app name.
                getView().setTitle(pageTitle == null ? R.string.load_error : R.string.app_name);

                // Up to four cards are shown at once; with 10 cards this shows cards 0 to 3, then
                // the posted runnable shows all 10, and with none an empty sublist is shown.
                getView().showCards(cards.subList(0, Math.min(4, cards.size())));
                // show the rest of the cards on the next pass of the message loop
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The Handler is created on the main thread in onPostExecute, so this runs
                        // there after the current message finishes.
                        getView().showCards(cards);
                    }
                });
            }

            @Override
            protected String doInBackground(Object... params) {
                return parseDeals(params);
            }

            @Override
            protected void onPostExecute(String pageTitle) {
                showDeals(pageTitle);
            }
        };
        // AsyncTask.execute must be called on the main thread, so start must be too.
        task.execute();
    }

    public void onCardSelected(CreditCard card){
        getView().showCardDetail(card);
    }

    public void start() {
        // initViews runs before loading so the view's widgets exist when showLoading and showCards
        // arrive.
        getView().initViews();
        loadDeals();
    }
}
