/*
 * Formats dates, clock times, money, plurals and resource strings for display. Resources are held
 * weakly, and every resource-based method returns an empty string once the reference is cleared.
 * Pattern-based date formatting goes through formatterFor, which lazily creates one
 * SimpleDateFormat and reapplies the pattern and zone on each call. A formatter it returns is only
 * valid until the next call. The two fare templates are read once at construction, and formatFare
 * fills them with a minute count from TimeHelper and a price from formatMoney.
 */
package com.ixnonia.android.rider.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import com.ixnonia.android.rider.api.ixnonia.response.MonetaryValue;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class TextFormatter {

    /**
     * The reference is weak, so this singleton does not keep Resources from being collected. Each
     * use re-reads it and handles null.
     */
    private WeakReference<Resources> resources;
    /**
     * Created on the first formatMoney call with the US locale. Its currency is then switched for
     * each value.
     */
    private NumberFormat currencyFormat;
    /**
     * Created lazily and reused by every formatterFor call. It carries the pattern and zone of the
     * most recent call.
     */
    private SimpleDateFormat shortFormat;
    /**
     * Injected under the "manatee" name and used as-is by formatManatee. This class never changes
     * its pattern.
     */
    private SimpleDateFormat manateeFormat;
    /**
     * Fare templates read once at construction: formatOne takes only a minute count, formatTwo a
     * minute count and a price string.
     */
    private String formatOne;
    private String formatTwo;
    private TimeHelper helper;

    /**
     * A null zone means the device default zone at call time. The same instance is returned every
     * time, so callers must finish formatting before the next call reconfigures it.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat formatterFor(String pattern, TimeZone timeZone) {
        if (shortFormat == null) shortFormat = new SimpleDateFormat();

        shortFormat.applyPattern(pattern);
        shortFormat.setTimeZone(timeZone == null ? TimeZone.getDefault() : timeZone);
        
        return shortFormat;
    } 

    /**
     * Reads a pattern from a string resource and applies it in the default zone. Returns empty if
     * Resources is gone.
     */
    private String formatWithResource(Date date, int id) {
        final Resources res = resources.get();
        String result = "";
        if (res != null) {
            String format = res.getString(id);
            result = formatDateWith(date, format);
        }
        return result;
    }

    /**
     * Lets formatHour format in an explicit zone instead of the default.
     */
    private String formatCalendar(Calendar calendar, String pattern, TimeZone timeZone) {
        return formatterFor(pattern, timeZone).format(calendar.getTime());
    }

    public String formatDate(Date date) {
        return formatWithResource(date, 2131886108);
    }

    /**
     * Places the epoch seconds in the system default zone and keeps only the AM/PM marker. A new
     * DateTimeFormatter is built for each call, independent of the shared SimpleDateFormat.
     */
    public String formatAmPm(long depInEpochSeconds) {
        Instant inst = Instant.ofEpochSecond(depInEpochSeconds);
        return DateTimeFormatter.ofPattern("a")
        		.format(inst.atZone(ZoneId.systemDefault()));
	}

	/**
	 * Twelve-hour clock without the marker: 21:05 local becomes 9:05, so it is paired with
	 * formatAmPm.
	 */
	public String formatClock(long depInEpochSeconds) {
        Instant inst = Instant.ofEpochSecond(depInEpochSeconds);
        return DateTimeFormatter.ofPattern("h:mm")
        		.format(inst.atZone(ZoneId.systemDefault()));
	}

    public String formatWeekday(Date date) {
        return formatWithResource(date, 2131886252);
    }

    public String formatMonthDay(Date date) {
    	return formatWithResource(date, 2131886370);
    }
    
    public String formatYearDate(final Date date) {
    	return formatWithResource(date, 2131886371);
    }
    
    /**
     * Always uses the US locale and its default currency, whatever the device locale.
     */
    public String formatCurrency(float bill) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        return format.format(bill);
    }

    /**
     * The currency code must be a valid ISO 4217 code, or Currency.getInstance throws
     * IllegalArgumentException. The cached formatter keeps US locale conventions but takes its
     * currency from each value.
     */
    public String formatMoney(MonetaryValue fareInCents){

        if (currencyFormat == null) {
            currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);
        }

        Currency currency = Currency.getInstance(fareInCents.getCurrencyCode());

        currencyFormat.setCurrency(currency);

        return currencyFormat.format(fareInCents.getValue());

    }
    
	/**
	 * Both ends go through formatHour, so they are read as UTC seconds, then inserted in order
	 * into the range template.
	 */
	public String formatRange(int fromDepSeconds, int toDepSeconds) {
		String fmtOne = formatHour(fromDepSeconds);
		String fmtTwo = formatHour(toDepSeconds);
		return formatString(2131886815, fmtOne, fmtTwo);
	}

	public String formatCalendarId(Calendar calendar, int id) {
		String format = stringOf(id);
		return formatterFor(format, null).format(calendar.getTime());
	}

	public String formatCalendarPattern(Calendar calendar, String pattern) {
		return formatterFor(pattern, null).format(calendar.getTime());
	}

	public String formatDateWith(Date date, String pattern) {
    	return formatterFor(pattern, null).format(date);
	}
    
    /**
     * Uses the default locale's FULL style, which is more verbose than the LONG style used by
     * formatLongDate.
     */
    public String formatShortDate(Date date){
        return SimpleDateFormat.getDateInstance(SimpleDateFormat.FULL).format(date);
    }

    /**
     * The quantity both selects the plural form and fills the single format argument: in English,
     * 3 picks the other form and prints 3.
     */
    public String quantityString(int id, int quantity) {
    	final Resources res = resources.get();
    	String result = "";
    	if (res != null) {
    		result = res.getQuantityString(id, quantity, quantity);
    	}
    	return result;
    }
    
    /**
     * Here the quantity only picks the plural form. The varargs supply the format arguments.
     */
    public String quantityStringArgs(int id, int quantity, Object... args) {
        final Resources res = resources.get();
        return (res != null) ? res.getQuantityString(id, quantity, args) : "";
    }
    
    public String stringOf(int id) {
    	final Resources res = resources.get();
    	return (res != null) ? res.getString(id) : "";
    }
    
    public String formatString(final int formatResId, Object... args) {
        final Resources res = resources.get();
        return (res != null) ? res.getString(formatResId, args) : "";
    }

    /**
     * The same as formatString: the resource is a format filled from args.
     */
    public String getLocalizedString(final int formatResId, Object... args) {
        final Resources res = resources.get();
        return (res != null) ? res.getString(formatResId, args) : "";
    }

    public String formatLongDate(Date date) {
    	return SimpleDateFormat.getDateInstance(SimpleDateFormat.LONG).format(date);
	}

    /**
     * Uses the injected formatter with its own pattern and zone, unaffected by formatterFor.
     */
    public String formatManatee(Date date) {
    	return manateeFormat.format(date);
    }
    
    /**
     * Reads the value as seconds since the epoch in UTC. Multiplying by 1000L promotes to long, so
     * large second counts don't overflow int.
     */
    public String formatHour(int epochSeconds) {
        TimeZone tz = TimeZone.getTimeZone("UTC");
        Calendar utcCalendar = Calendar.getInstance(tz);
        utcCalendar.setTimeInMillis(epochSeconds * 1000L);
        // Whole hours use the short form: 32400 s gives 9AM, while 34200 s gives 9:30AM.
        String format = utcCalendar.get(Calendar.MINUTE) % 60 == 0 ? "ha" : "h:mma";
        return formatCalendar(utcCalendar, format, tz);
    }
    
    /**
     * TimeHelper converts the window to minutes. A null fare uses the minutes-only template,
     * otherwise the formatted price is the second argument.
     */
    public String formatFare(int fareWindow, MonetaryValue fare) {
    	int minutes = helper.secondsToMinutes(fareWindow);
    	if (fare == null) {
    		return String.format(formatOne, minutes);
    	} else {
    		final String price = formatMoney(fare);
    		return String.format(formatTwo, minutes, price);
    	}
    }

    /**
     * The fare templates are resolved once here from the application Resources, while every other
     * string is looked up at call time.
     */
    @Inject
    public TextFormatter(@qualifiers.ApplicationContext Context context,
                         TimeHelper t,
    					 @Named("manatee") SimpleDateFormat manateeFormat) {
        final Resources res = context.getResources();
        this.resources = new WeakReference<Resources>(res);
        this.helper = t;
        this.manateeFormat = manateeFormat;
        this.formatOne = res.getString(2131886281);
        this.formatTwo = res.getString(2131887217);
    }
}
