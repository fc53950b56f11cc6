/*
 * Downloads a web page on a background thread, scrapes its first responsive-table into CreditCard
 * objects, and passes the page title and the cards to a SecondWebPageView. start sets up the view,
 * shows progress and asks the view to load its page. load takes a URL and runs a ParseTask. The
 * task fills the presenter's shared cards list off the main thread. It then, on the main thread,
 * hides progress, sets the title and shows the list.
 */
package com.aa.creditcardbonus.ui.secondWebPage.presenter;

import android.os.AsyncTask;

import com.aa.creditcardbonus.ui.base.Presenter;
import com.aa.creditcardbonus.ui.main.models.CreditCard;
import com.aa.creditcardbonus.ui.main.models.Section;
import com.aa.creditcardbonus.ui.secondWebPage.views.SecondWebPageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SecondWebPagePresenter extends Presenter<SecondWebPageView> {

    /**
     * Shared by every task and never cleared, so each load adds its rows to those from earlier
     * loads.
     */
    private List<CreditCard> cards = new ArrayList<>();

    private class ParseTask extends AsyncTask {

        private final String url;
        private int pageFrom;
        private int pageTo;

        ParseTask(String url) {
            this.url = url;
        }

        @Override
        protected String doInBackground(Object[] params) {
            return parseInBackground(params);
        }

        @Override
        protected void onPostExecute(Object result) {
            // onPostExecute runs on the main thread, so all view calls happen here and not in
            // doInBackground.
            handleResult((String) result);
        }

        protected String parseInBackground(Object... params) {
            Document doc;
            try {
                doc = Jsoup.connect(this.url).get();
            } catch (IOException e) {
                // a null title tells the view that the page could not be loaded
                return null;
            }
            String title = doc.title();

            Elements tables = doc.getElementsByClass("responsive-table");
            // Takes the first child element of the first matching table as the row container. This
            // throws if the page has no element with that class.
            Elements rows = tables.get(0).children().get(0).children();
            for (Element row : rows) {
                // the first row is the table header
                if (!row.equals(rows.get(0))) {
                    CreditCard creditCard = new CreditCard();
                    Elements cells = row.children();
                    // Each data row must have at least seven cells: the image, the name, then five
                    // stat columns taken in order. The first cell must contain an img with a src.
                    creditCard.setImageUrl(cells.get(0).select("img[src]").get(0).attr("src"));
                    creditCard.setName(cells.get(1).text());
                    List<Section> sections = new ArrayList<>();

                    List<String> rating = new ArrayList<>();
                    rating.add(cells.get(2).text());
                    // The second item is the span's ck-stars attribute with "blue" replaced by
                    // "star". A missing attribute gives an empty string.
                    rating.add(cells.get(2).select("span").attr("ck-stars").replace("blue", "star"));
                    sections.add(new Section("Average User Rating", rating));

                    List<String> score = new ArrayList<>();
                    score.add(cells.get(3).text());
                    sections.add(new Section("Average Approved Credit Score", score));

                    List<String> amount = new ArrayList<>();
                    amount.add(cells.get(4).text());
                    sections.add(new Section("Average Credit Limit Awarded", amount));

                    List<String> income = new ArrayList<>();
                    income.add(cells.get(5).text());
                    sections.add(new Section("Average Household Income", income));

                    List<String> age = new ArrayList<>();
                    age.add(cells.get(6).text());
                    sections.add(new Section("Average Cardholder Age", age));

                    creditCard.setSections(sections);
                    cards.add(creditCard);
                }
            }

            // the pagination text holds the page numbers as its second and fourth words
            String pagination = doc.getElementsByClass("pagination-right").text();
            // For example, text "a 1 b 5" gives pageFrom 1 and pageTo 5. A non-number in either
            // position throws NumberFormatException.
            pageFrom = Integer.parseInt(pagination.split(" ")[1]);
            pageTo = Integer.parseInt(pagination.split(" ")[3]);

            return title;
        }

        protected void handleResult(String title) {
            super.onPostExecute(title);
            getView().hideProgress();
            getView().setTitle(title);
            getView().showCards(cards);
        }


    }

    private void fetchAndParse(String url) {
        // An AsyncTask instance can be executed only once, so a new task is built for every load.
        new ParseTask(url).execute();
    }

    public void load(String webUrl) {
        fetchAndParse(webUrl);
    }

    /**
     * The order matters: the views are set up and the spinner is shown before loading begins, so
     * that hideProgress in handleResult acts on a visible spinner.
     */
    public void start() {
        getView().setupViews();
        getView().showProgress();
        getView().loadReviewPage();
    }
}
