// Stands in for the Places SDK's Places entry point (see README): the client it makes answers from
// the table the stand-in ships instead of Google's Places service.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlacesData;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private Places() {
    }

    /**
     * The context is ignored, and no earlier Places.initialize call is needed, unlike the SDK,
     * whose createClient throws when Places has not been initialized; answers come from
     * PlacesData, not from Google's service.
     */
    public static PlacesClient createClient(Context context) {
        return new PlacesClient() {
            @Override
            public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
                    FindAutocompletePredictionsRequest request) {
                return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(
                        PlacesData.predictions(request.getQuery(), request.getLocationBias())));
            }

            @Override
            public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
                Place place = PlacesData.place(request.getPlaceId(), request.getPlaceFields());
                if (place == null) {
                    return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR,
                            "NOT_FOUND: no place with id " + request.getPlaceId())));
                }
                return Tasks.forResult(FetchPlaceResponse.newInstance(place));
            }
        };
    }
}
