/*
 * Holds one scraping rule as three strings, a URL, a data source and a match string, set once in
 * the constructor and read through getters.
 */
package app.image;

public final class ScrapingEntry {

    private String url = null;
    private String dataSource = null;
    private String matchString = null;

    public ScrapingEntry(String url, String dataSource, String matchString) {
        super();
        this.url = url;
        this.dataSource = dataSource;
        this.matchString = matchString;
    }

    public String getUrl() {
        return url;
    }

    public String getDataSource() {
        return dataSource;
    }

    public String getMatchString() {
        return matchString;
    }

    @Override
    public String toString() {

        // Quotes each of the three fields inside braces and ends with a newline, so several
        // entries print one per line.
        String sb = "ScrappingEntry { " +
                "url = '" +
                url +
                '\'' +
                ", dataSource = '" +
                dataSource +
                '\'' +
                ", matchString = '" +
                matchString +
                '\'' +
                "}" +
                "\n";

        return sb;
    }
}
