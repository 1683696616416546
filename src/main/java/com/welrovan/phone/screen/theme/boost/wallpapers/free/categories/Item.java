package com.welrovan.phone.screen.theme.boost.wallpapers.free.categories;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain holder for one app entry, with one field per property. Every field starts null and no
 * setter checks its argument.
 */
public class Item {

    private String app;
    private String banner;
    private String category;
    private String desc;
    private String downloads;

    private String id;
    private String image;
    /**
     * isWeb and order are boxed, so an unset value reads as null and unboxing it throws
     * NullPointerException.
     */
    private Boolean isWeb;

    private String name;
    private Integer order;
    private String package_name;
    private String rating;

    private String trackingUrl;
    private String url;
    /**
     * Collects properties that have no matching field. The getter returns this map itself, so
     * changes made through it alter the item.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The app
     */
    public String getApp() {
        return app;
    }

    /**
     * 
     * @param app
     *     The app
     */
    public void setApp(String app) {
        this.app = app;
    }

    /**
     * 
     * @return
     *     The banner
     */
    public String getBanner() {
        return banner;
    }

    /**
     * 
     * @param banner
     *     The banner
     */
    public void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * 
     * @return
     *     The category
     */
    public String getCategory() {
        return category;
    }

    /**
     * 
     * @param category
     *     The category
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * 
     * @return
     *     The desc
     */
    public String getDesc() {
        return desc;
    }

    /**
     * 
     * @param desc
     *     The desc
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * 
     * @return
     *     The downloads
     */
    public String getDownloads() {
        return downloads;
    }

    /**
     * 
     * @param downloads
     *     The downloads
     */
    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }


    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The image
     */
    public String getImage() {
        return image;
    }

    /**
     * 
     * @param image
     *     The image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * 
     * @return
     *     The isWeb
     */
    public Boolean getIsWeb() {
        return isWeb;
    }

    /**
     * 
     * @param isWeb
     *     The isWeb
     */
    public void setIsWeb(Boolean isWeb) {
        this.isWeb = isWeb;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The order
     */
    public Integer getOrder() {
        return order;
    }

    /**
     * 
     * @param order
     *     The order
     */
    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * 
     * @return
     *     The packageName
     */
    public String getPackageName() {
        return package_name;
    }

    /**
     * 
     * @param package_name
     *     The package_name
     */
    public void setPackageName(String package_name) {
        this.package_name = package_name;
    }

    /**
     * 
     * @return
     *     The rating
     */
    public String getRating() {
        return rating;
    }

    /**
     * 
     * @param rating
     *     The rating
     */
    public void setRating(String rating) {
        this.rating = rating;
    }

    /**
     * 
     * @return
     *     The trackingUrl
     */
    public String getTrackingUrl() {
        return trackingUrl;
    }

    /**
     * 
     * @param trackingUrl
     *     The trackingUrl
     */
    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    /**
     * 
     * @return
     *     The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * 
     * @param url
     *     The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * A repeated name replaces the earlier value, as HashMap.put does.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
