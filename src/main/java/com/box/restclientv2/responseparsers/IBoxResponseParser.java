package com.box.restclientv2.responseparsers;

import com.box.restclientv2.exceptions.BoxRestException;
import com.box.restclientv2.responses.IBoxResponse;

/**
 * Parses an {@link IBoxResponse} into an object.
 */
public interface IBoxResponseParser {

    /**
     * @param response IBoxResponse response that can have the entity parsed out of it
     * @return an object to be returned from the API method that was just called
     */
    Object parse(IBoxResponse response) throws BoxRestException;


}
