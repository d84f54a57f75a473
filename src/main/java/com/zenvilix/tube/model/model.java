/*
 * Carries one video record as 27 text fields, each with a getter and setter that store and return
 * the value unchanged. DataManager.getAlldata fills a fresh instance from every offlineData row by
 * passing each column to the setter of the same name. insertOfflineData writes the same 27 columns
 * back, so the field names here mirror the table's column names. Nothing is parsed or checked:
 * numbers, flags and times stay strings, and null is accepted anywhere.
 */
package com.zenvilix.tube.model;

public class model {

    /**
     * All fields are package-private, so classes in com.zenvilix.tube.model can read or write them
     * without the accessors. A field that is never set stays null, and a SQL NULL column read by
     * getAlldata also arrives as null.
     */
    String id, uniq_id, video_title, description, yt_id,
            yt_length, yt_thumb, yt_views, category, submitted_user_id,
            submitted, lastwatched, added, site_views,
            url_flv, source_id, language, age_verification,
            last_check, status, featured, restricted, allow_comments,
            allow_embedding, video_slug, yt_time,addedby;

    public String getYt_time() {
        return yt_time;
    }

    public void setYt_time(String yt_time) {
        this.yt_time = yt_time;
    }

    public String getAddedby() {
        return addedby;
    }

    public void setAddedby(String addedby) {
        this.addedby = addedby;
    }

    /**
     * id is the value DataManager matches against the offlineData id column, so two records with
     * an equal id count as the same row there.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUniq_id() {
        return uniq_id;
    }

    public void setUniq_id(String uniq_id) {
        this.uniq_id = uniq_id;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getYt_id() {
        return yt_id;
    }

    public void setYt_id(String yt_id) {
        this.yt_id = yt_id;
    }

    public String getYt_length() {
        return yt_length;
    }

    public void setYt_length(String yt_length) {
        this.yt_length = yt_length;
    }

    public String getYt_thumb() {
        return yt_thumb;
    }

    public void setYt_thumb(String yt_thumb) {
        this.yt_thumb = yt_thumb;
    }

    /**
     * View counts stay as the text stored in the table, for example "1200"; callers must parse
     * them before doing arithmetic.
     */
    public String getYt_views() {
        return yt_views;
    }

    public void setYt_views(String yt_views) {
        this.yt_views = yt_views;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubmitted_user_id() {
        return submitted_user_id;
    }

    public void setSubmitted_user_id(String submitted_user_id) {
        this.submitted_user_id = submitted_user_id;
    }

    public String getSubmitted() {
        return submitted;
    }

    public void setSubmitted(String submitted) {
        this.submitted = submitted;
    }

    public String getLastwatched() {
        return lastwatched;
    }

    public void setLastwatched(String lastwatched) {
        this.lastwatched = lastwatched;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getSite_views() {
        return site_views;
    }

    public void setSite_views(String site_views) {
        this.site_views = site_views;
    }

    public String getUrl_flv() {
        return url_flv;
    }

    public void setUrl_flv(String url_flv) {
        this.url_flv = url_flv;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getAge_verification() {
        return age_verification;
    }

    public void setAge_verification(String age_verification) {
        this.age_verification = age_verification;
    }

    public String getLast_check() {
        return last_check;
    }

    public void setLast_check(String last_check) {
        this.last_check = last_check;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Flags such as featured, restricted and the allow_ fields are kept as raw text with no check,
     * so any value the database holds comes back unchanged.
     */
    public String getFeatured() {
        return featured;
    }

    public void setFeatured(String featured) {
        this.featured = featured;
    }

    public String getRestricted() {
        return restricted;
    }

    public void setRestricted(String restricted) {
        this.restricted = restricted;
    }

    public String getAllow_comments() {
        return allow_comments;
    }

    public void setAllow_comments(String allow_comments) {
        this.allow_comments = allow_comments;
    }

    public String getAllow_embedding() {
        return allow_embedding;
    }

    public void setAllow_embedding(String allow_embedding) {
        this.allow_embedding = allow_embedding;
    }

    public String getVideo_slug() {
        return video_slug;
    }

    /**
     * Like every setter here, this overwrites the slug with whatever is passed, null included,
     * with no trimming or validation.
     */
    public void setVideo_slug(String video_slug) {
        this.video_slug = video_slug;
    }
}
