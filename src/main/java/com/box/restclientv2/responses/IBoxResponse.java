package com.box.restclientv2.responses;

import com.box.restclientv2.exceptions.BoxRestException;
import com.box.restclientv2.responseparsers.IBoxResponseParser;

/**
 * Response object returned by the APIs, giving access to the raw response entity.
 */
public interface IBoxResponse {

    /**
     * @return the content length of the response.
     */
    double getContentLength();

    /**
     * Parses the response with the given parsers.
     *
     * @param parser An IBoxResponseParser implementation that will take responsibility for parsing the response
     * @param responseType a second IBoxResponseParser used for the response
     * @return what is returned back from the IBoxResponseParser
     */
    Object parseResponse(IBoxResponseParser parser, IBoxResponseParser responseType) throws BoxRestException;

}
