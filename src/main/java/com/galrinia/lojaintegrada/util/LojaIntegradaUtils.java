/*
 * Exposes the store API as one method per operation on categories, brands, products, prices,
 * stock, customers and orders. Each call builds a Feign proxy for LojaIntegradaWS at the static
 * URL_API, passes the key from this instance's apiConfig ahead of the method's own arguments, and
 * returns the decoded DTO. Errors arrive two ways: exceptions the proxy wraps in
 * UndeclaredThrowableException are unwrapped or converted, and FeignException is mapped by HTTP
 * status, 401 to LojaIntegradaApiNaoAutorizadoExcecao and other codes to LojaIntegradaApiExcecao.
 * A 404 returns null, except in the two order listings, which throw.
 */
package com.galrinia.lojaintegrada.util;

import com.galrinia.lojaintegrada.config.APIConfig;
import com.galrinia.lojaintegrada.decoder.LojaIntegradaCustonDecoder;
import com.galrinia.lojaintegrada.decoder.LojaIntegradaCustonEncoder;
import com.galrinia.lojaintegrada.decoder.LojaIntegradaErrorDecoder;
import com.galrinia.lojaintegrada.dto.CategoriaDTO;
import com.galrinia.lojaintegrada.dto.ClienteDTO;
import com.galrinia.lojaintegrada.dto.ListaCategoriasDTOReponse;
import com.galrinia.lojaintegrada.dto.ListaMarcaDTOResponse;
import com.galrinia.lojaintegrada.dto.ListaProdutoDTO;
import com.galrinia.lojaintegrada.dto.MarcaDTO;
import com.galrinia.lojaintegrada.dto.PedidoAlterarSituacaoDTO;
import com.galrinia.lojaintegrada.dto.PedidoDTO;
import com.galrinia.lojaintegrada.dto.PedidoListaDTO;
import com.galrinia.lojaintegrada.dto.PedidoSituacaoDTO;
import com.galrinia.lojaintegrada.dto.PrecoAtualizarDTO;
import com.galrinia.lojaintegrada.dto.PrecoDTO;
import com.galrinia.lojaintegrada.dto.ProdutoDTO;
import com.galrinia.lojaintegrada.dto.ProdutoEstoqueDTO;
import com.galrinia.lojaintegrada.dto.ProdutoEstoqueReponseDTO;
import com.galrinia.lojaintegrada.dto.ProdutoResponseDTO;
import com.galrinia.lojaintegrada.exception.LojaIntegradaApiExcecao;
import com.galrinia.lojaintegrada.exception.LojaIntegradaApiNaoAutorizadoExcecao;
import com.galrinia.lojaintegrada.exception.LojaIntegradaExcecao;
import com.galrinia.lojaintegrada.service.LojaIntegradaWS;

import feign.Feign;
import feign.FeignException;

import java.lang.reflect.UndeclaredThrowableException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Instances share only URL_API and the logger. apiConfig is public and not final, so replacing it
 * on an instance changes the key sent by every later call on that instance, because each method
 * reads it at call time.
 */
public class LojaIntegradaUtils {

  /**
   * Looked up by the literal name "(LojaIntegradaUtils)" rather than by class, so a logging
   * configuration keyed on the package or class name will not reach it; its level must be set for
   * that exact string. Every method writes an entry line at info level and, for FeignException,
   * the Feign message at error level.
   */
  private static Log log = LogFactory.getLog("(LojaIntegradaUtils)");


  /**
   * Read again on every call when the client is built. Assigning a new value therefore redirects
   * all later requests from every instance. The trailing slash is kept because the paths declared
   * in LojaIntegradaWS are appended to it. The system property lojaintegrada.url, when given,
   * replaces the default.
   */
  public static String URL_API = System.getProperty("lojaintegrada.url", "https://api.awsli.com.br/");

  /**
   * Each instance keeps its own configuration, so clients built with different store keys, on the
   * same or on other threads, each send their own key.
   */
  public APIConfig apiConfig;

  /**
   * Only stores the credentials in this instance's configuration. No request is made here, so a
   * wrong key shows up only on the first call, as LojaIntegradaApiNaoAutorizadoExcecao.
   */
  public LojaIntegradaUtils(String chave_loja, String aplicacao) throws LojaIntegradaApiExcecao {

    // The constructor's declared LojaIntegradaApiExcecao can only come from this call, since it is
    // the only statement, so any check APIConfig makes on the store key or application name fails
    // at construction time.
    apiConfig = new APIConfig(chave_loja, aplicacao);

  }


  /**
   * Returns every category in a single request; the signature has no filter or paging argument. On
   * success the decoded ListaCategoriasDTOReponse is returned as is. On a 404 the method returns
   * null instead of throwing, so a caller must check for null before reading the list.
   */
  public ListaCategoriasDTOReponse catogoriaListarTodas() throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    log.info("catogoriaListarTodas()");
    try {
      // A new encoder, decoder, error decoder and proxy are created per request, and nothing is
      // cached between calls. The error decoder decides which exception reaches the catch blocks
      // below. The authentication key is fetched from this instance's apiConfig at call time, so
      // it is the key this instance was built with.
      ListaCategoriasDTOReponse response = Feign.builder().encoder(new LojaIntegradaCustonEncoder())
                                                          .decoder(new LojaIntegradaCustonDecoder())
                                                          .errorDecoder(new LojaIntegradaErrorDecoder())
                                                          .target(LojaIntegradaWS.class, URL_API)
                                                          .categoriaListarTodas(apiConfig.retornaChaveAutenticacao());
      // Returned without inspection, so a body that the decoder turns into null reaches the caller
      // as null, the same as the 404 path.
      return response;

    } catch (UndeclaredThrowableException undeclaredThrowableException) {

      // Reached when the Feign proxy, a Java dynamic proxy, throws a checked exception that the
      // called LojaIntegradaWS method does not declare. The JVM then wraps it, and
      // getUndeclaredThrowable hands back the original, for example one built by the error
      // decoder.
      final Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();


      // Checked in this order, so an exception that is an instance of both types leaves through
      // the first branch. In either branch the original object is rethrown, so its cause, message
      // and stack trace reach the caller unchanged.
      if (undeclaredThrowable instanceof LojaIntegradaApiExcecao) {
        throw (LojaIntegradaApiExcecao) undeclaredThrowable;
      } else if (undeclaredThrowable instanceof LojaIntegradaExcecao) {
        throw (LojaIntegradaExcecao) undeclaredThrowable;
      } else {
        // Any other wrapped checked exception, an IOException for instance, becomes
        // LojaIntegradaApiExcecao carrying only its message, which may be null; the original type
        // and stack trace are not passed on.
        throw new LojaIntegradaApiExcecao(undeclaredThrowable.getMessage());
      }

    } catch (FeignException e) {

      // Logged before the status is inspected, so every FeignException leaves an error entry,
      // including a 404 that ends in a null return.
      log.error(e.getMessage());

      // status() is the HTTP status Feign recorded for the failure. Worked cases: 401 throws
      // LojaIntegradaApiNaoAutorizadoExcecao, which carries none of the server's text; 404 prints
      // to standard error and returns null; 500 or 422 throws LojaIntegradaApiExcecao with the
      // Feign message.
      if (e.status() == 401) {
        throw new LojaIntegradaApiNaoAutorizadoExcecao();
      } else if (e.status() == 404) {
        // This note goes to System.err, not to the logger, so it is absent from log files; only
        // the log.error line before the status check records the 404 there.
        System.err.println("Endpoint nao encontrado");
        return null;
      } else {
        throw new LojaIntegradaApiExcecao(e.getMessage());
      }
    }
  }


  /**
   * Creates a category from the given DTO, which the custom encoder turns into the request body.
   * The value returned is a new object decoded from the response, not the argument, so a caller
   * wanting the server's version of the record should use the result.
   */
  public CategoriaDTO categoriaCadastrar(CategoriaDTO categoria) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    // The log text names the operation cadastrarCategoria(), not the method name, so log searches
    // must use that string.
    log.info("cadastrarCategoria()");
    try {
      // The key is the first argument to the interface method, followed by this method's own
      // arguments in the order received, here the category DTO.
      CategoriaDTO response = Feign.builder().encoder(new LojaIntegradaCustonEncoder())
                                              .decoder(new LojaIntegradaCustonDecoder())
                                              .errorDecoder(new LojaIntegradaErrorDecoder())
                                              .target(LojaIntegradaWS.class, URL_API)
                                              .categoriaCadastrar(apiConfig.retornaChaveAutenticacao(), categoria);
      return response;
    } catch (UndeclaredThrowableException undeclaredThrowableException) {

      final Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();


      if (undeclaredThrowable instanceof LojaIntegradaApiExcecao) {
        throw (LojaIntegradaApiExcecao) undeclaredThrowable;
      } else if (undeclaredThrowable instanceof LojaIntegradaExcecao) {
        throw (LojaIntegradaExcecao) undeclaredThrowable;
      } else {
        throw new LojaIntegradaApiExcecao(undeclaredThrowable.getMessage());
      }

    } catch (FeignException e) {

      log.error(e.getMessage());

      if (e.status() == 401) {
        throw new LojaIntegradaApiNaoAutorizadoExcecao();
      } else if (e.status() == 404) {
        // A 404 on create is reported as a missing category or a wrong endpoint; the caller only
        // sees null and cannot tell which.
        System.err.println("Categoria de produto não encontrada ou endpoint errado");
        return null;
      } else {
        throw new LojaIntegradaApiExcecao(e.getMessage());
      }
    }
  }


  /**
   * Reads one category by id. The id is forwarded without any null or range check, so how a null
   * or unknown id is handled is left to Feign and the API.
   */
  public CategoriaDTO categoriaDetalhar(Integer categoria_id) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    // Logged as detalharCategoria(), with the words of the method name in reverse order.
    log.info("detalharCategoria()");
    try {
      CategoriaDTO response = Feign.builder().encoder(new LojaIntegradaCustonEncoder())
                                              .decoder(new LojaIntegradaCustonDecoder())
                                              .errorDecoder(new LojaIntegradaErrorDecoder())
                                              .target(LojaIntegradaWS.class, URL_API)
                                              .categoriaDetalhar(apiConfig.retornaChaveAutenticacao(), categoria_id);
      return response;
    } catch (UndeclaredThrowableException undeclaredThrowableException) {

      final Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();


      if (undeclaredThrowable instanceof LojaIntegradaApiExcecao) {
        throw (LojaIntegradaApiExcecao) undeclaredThrowable;
      } else if (undeclaredThrowable instanceof LojaIntegradaExcecao) {
        throw (LojaIntegradaExcecao) undeclaredThrowable;
      } else {
        throw new LojaIntegradaApiExcecao(undeclaredThrowable.getMessage());
      }

    } catch (FeignException e) {

      log.error(e.getMessage());

      if (e.status() == 401) {
        throw new LojaIntegradaApiNaoAutorizadoExcecao();
      } else if (e.status() == 404) {
        System.err.println("Categoria de produto não encontrada ou endpoint errado");
        return null;
      } else {
        throw new LojaIntegradaApiExcecao(e.getMessage());
      }
    }
  }


  /**
   * Updates the category selected by id with the contents of categoria, passing both to the
   * interface in that order after the key. The returned CategoriaDTO is decoded from the response,
   * so it shows what the server sent back rather than the object passed in. Logged as
   * atualizarCategoria().
   */
  public CategoriaDTO categoriaAtualizar(Integer id, CategoriaDTO categoria) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    log.info("atualizarCategoria()");
    try {
      CategoriaDTO response = Feign.builder().encoder(new LojaIntegradaCustonEncoder())
                                              .decoder(new LojaIntegradaCustonDecoder())
                                              .errorDecoder(new LojaIntegradaErrorDecoder())
                                              .target(LojaIntegradaWS.class, URL_API)
                                              .categoriaAtualizar(apiConfig.retornaChaveAutenticacao(), id, categoria);
      return response;
    } catch (UndeclaredThrowableException undeclaredThrowableException) {

      final Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();


      if (undeclaredThrowable instanceof LojaIntegradaApiExcecao) {
        throw (LojaIntegradaApiExcecao) undeclaredThrowable;
      } else if (undeclaredThrowable instanceof LojaIntegradaExcecao) {
        throw (LojaIntegradaExcecao) undeclaredThrowable;
      } else {
        throw new LojaIntegradaApiExcecao(undeclaredThrowable.getMessage());
      }

    } catch (FeignException e) {

      log.error(e.getMessage());

      if (e.status() == 401) {
        throw new LojaIntegradaApiNaoAutorizadoExcecao();
      } else if (e.status() == 404) {
        System.err.println("Categoria de produto não encontrada ou endpoint errado");
        return null;
      } else {
        throw new LojaIntegradaApiExcecao(e.getMessage());
      }
    }
  }


  /**
   * Brand counterpart of the category listing: one request with no filter argument, the decoded
   * ListaMarcaDTOResponse on success and null on 404.
   */
  public ListaMarcaDTOResponse marcaListarTodas() throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    log.info("marcaListarTodas()");
    try {
      ListaMarcaDTOResponse response = Feign.builder().encoder(new LojaIntegradaCustonEncoder())
                                                        .decoder(new LojaIntegradaCustonDecoder())
                                                        .errorDecoder(new LojaIntegradaErrorDecoder())
                                                        .target(LojaIntegradaWS.class, URL_API)
                                                        .marcaListarTodas(apiConfig.retornaChaveAutenticacao());
      return response;

    } catch (UndeclaredThrowableException undeclaredThrowableException) {

      final Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();


      if (undeclaredThrowable instanceof LojaIntegradaApiExcecao) {
        throw (LojaIntegradaApiExcecao) undeclaredThrowable;
      } else if (undeclaredThrowable instanceof LojaIntegradaExcecao) {
        throw (LojaIntegradaExcecao) undeclaredThrowable;
      } else {
        throw new LojaIntegradaApiExcecao(undeclaredThrowable.getMessage());
      }

    } catch (FeignException e) {

      log.error(e.getMessage());

      if (e.status() == 401) {
        throw new LojaIntegradaApiNaoAutorizadoExcecao();
      } else if (e.status() == 404) {
        // Only this message differs from the category listing; the 401 and other-status mappings
        // are identical.
        System.err.println("Lista de Marca de produto não encontrada ou endpoint errado");
        return null;
      } else {
        throw new LojaIntegradaApiExcecao(e.getMessage());
      }
    }
  }


  /**
   * Creates a brand from marca and returns the decoded response object rather than the argument.
   * Its 404 prints the generic endpoint message and returns null.
   */
  public MarcaDTO marcaCadastrar(MarcaDTO marca) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    // Logged as cadastrarMarca(), not under the method name.
    log.info("cadastrarMarca()");
    try {
      MarcaDTO response = Feign.builder().encoder(new LojaIntegradaCustonEncoder())
                                         .decoder(new LojaIntegradaCustonDecoder())
                                         .errorDecoder(new LojaIntegradaErrorDecoder())
                                         .target(LojaIntegradaWS.class, URL_API)
                                         .marcaCadastrar(apiConfig.retornaChaveAutenticacao(), marca);
      return response;
    } catch (UndeclaredThrowableException undeclaredThrowableException) {

      final Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();


      if (undeclaredThrowable instanceof LojaIntegradaApiExcecao) {
        throw (LojaIntegradaApiExcecao) undeclaredThrowable;
      } else if (undeclaredThrowable instanceof LojaIntegradaExcecao) {
        throw (LojaIntegradaExcecao) undeclaredThrowable;
      } else {
        throw new LojaIntegradaApiExcecao(undeclaredThrowable.getMessage());
      }

    } catch (FeignException e) {

      log.error(e.getMessage());

      if (e.status() == 401) {
        throw new LojaIntegradaApiNaoAutorizadoExcecao();
      } else if (e.status() == 404) {
        System.err.println("Endpoint nao encontrado");
        return null;
      } else {
        throw new LojaIntegradaApiExcecao(e.getMessage());
      }
    }
  }


  /**
   * Reads one brand by marca_id, forwarded unchanged after the key; the decoded MarcaDTO or null
   * on 404 is returned.
   */
  public MarcaDTO marcaDetalhar(Integer marca_id) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    log.info("marcaDetalhar()");
    try {
      MarcaDTO response = Feign.builder().encoder(new LojaIntegradaCustonEncoder())
                                         .decoder(new LojaIntegradaCustonDecoder())
                                         .errorDecoder(new LojaIntegradaErrorDecoder())
                                         .target(LojaIntegradaWS.class, URL_API)
                                         .marcaDetalhar(apiConfig.retornaChaveAutenticacao(), marca_id);
      return response;
    } catch (UndeclaredThrowableException undeclaredThrowableException) {

      final Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();


      if (undeclaredThrowable instanceof LojaIntegradaApiExcecao) {
        throw (LojaIntegradaApiExcecao) undeclaredThrowable;
      } else if (undeclaredThrowable instanceof LojaIntegradaExcecao) {
        throw (LojaIntegradaExcecao) undeclaredThrowable;
      } else {
        throw new LojaIntegradaApiExcecao(undeclaredThrowable.getMessage());
      }

    } catch (FeignException e) {

      log.error(e.getMessage());

      if (e.status() == 401) {
        throw new LojaIntegradaApiNaoAutorizadoExcecao();
      } else if (e.status() == 404) {
        System.err.println("Marca de produto não encontrada ou endpoint errado");
        return null;
      } else {
        throw new LojaIntegradaApiExcecao(e.getMessage());
      }
    }
  }


  /**
   * Updates the brand selected by marca_id with marca. The returned object is freshly decoded, and
   * a 404 gives null, so a caller that keeps using its own marca after a null return has no
   * confirmation that the update took place.
   */
  public MarcaDTO marcaAtualizar(Integer marca_id, MarcaDTO marca) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    log.info("marcaAtualizar()");
    try {
      MarcaDTO response = Feign.builder().encoder(new LojaIntegradaCustonEncoder())
                                         .decoder(new LojaIntegradaCustonDecoder())
                                         .errorDecoder(new LojaIntegradaErrorDecoder())
                                         .target(LojaIntegradaWS.class, URL_API)
                                         .marcaAtualizar(apiConfig.retornaChaveAutenticacao(), marca_id, marca);
      return response;
    } catch (UndeclaredThrowableException undeclaredThrowableException) {

      final Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();


      if (undeclaredThrowable instanceof LojaIntegradaApiExcecao) {
        throw (LojaIntegradaApiExcecao) undeclaredThrowable;
      } else if (undeclaredThrowable instanceof LojaIntegradaExcecao) {
        throw (LojaIntegradaExcecao) undeclaredThrowable;
      } else {
        throw new LojaIntegradaApiExcecao(undeclaredThrowable.getMessage());
      }

    } catch (FeignException e) {

      log.error(e.getMessage());

      if (e.status() == 401) {
        throw new LojaIntegradaApiNaoAutorizadoExcecao();
      } else if (e.status() == 404) {
        System.err.println("Marca de produto não encontrada ou endpoint errado");
        return null;
      } else {
        throw new LojaIntegradaApiExcecao(e.getMessage());
      }
    }
  }


  /**
   * Looks products up by SKU and returns a list DTO rather than a single product. The sku string
   * is forwarded unchanged, so an empty or null value is not rejected here and the result for it
   * depends on the API.
   */
  public ListaProdutoDTO produtoListarPorSku(String sku) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    log.info("produtoListarPorSku()");
    try {
      ListaProdutoDTO response = Feign.builder().encoder(new LojaIntegradaCustonEncoder())
                                                .decoder(new LojaIntegradaCustonDecoder())
                                                .errorDecoder(new LojaIntegradaErrorDecoder())
                                                .target(LojaIntegradaWS.class, URL_API)
                                                .produtoListarPorSku(apiConfig.retornaChaveAutenticacao(), sku);
      return response;
    } catch (UndeclaredThrowableException undeclaredThrowableException) {

      final Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();


      if (undeclaredThrowable instanceof LojaIntegradaApiExcecao) {
        throw (LojaIntegradaApiExcecao) undeclaredThrowable;
      } else if (undeclaredThrowable instanceof LojaIntegradaExcecao) {
        throw (LojaIntegradaExcecao) undeclaredThrowable;
      } else {
        throw new LojaIntegradaApiExcecao(undeclaredThrowable.getMessage());
      }

    } catch (FeignException e) {

      log.error(e.getMessage());

      if (e.status() == 401) {
        throw new LojaIntegradaApiNaoAutorizadoExcecao();
      } else if (e.status() == 404) {
        // A 404 prints the generic endpoint message and returns null, so a caller looking for
        // matches must handle a null result as well as whatever the list DTO holds.
        System.err.println("Endpoint nao encontrado");
        return null;
      } else {
        throw new LojaIntegradaApiExcecao(e.getMessage());
      }
    }
  }


  /**
   * Reads one product by produto_id. It calls consultarProduto on LojaIntegradaWS, so the
   * interface method has a different name from this wrapper; trace the request under that name.
   */
  public ProdutoResponseDTO produtoDetalhar(Integer produto_id) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    log.info("produtoDetalhar()");
    try {
      // Built the same way as every other call, with a fresh encoder, decoder and error decoder,
      // so the custom error mapping applies here as well.
      ProdutoResponseDTO response = Feign.builder().encoder(new LojaIntegradaCustonEncoder())
                                                   .decoder(new LojaIntegradaCustonDecoder())
                                                   .errorDecoder(new LojaIntegradaErrorDecoder())
                                                   .target(LojaIntegradaWS.class, URL_API)
                                                   .consultarProduto(apiConfig.retornaChaveAutenticacao(), produto_id);
      return response;
    } catch (UndeclaredThrowableException undeclaredThrowableException) {

      final Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();


      if (undeclaredThrowable instanceof LojaIntegradaApiExcecao) {
        throw (LojaIntegradaApiExcecao) undeclaredThrowable;
      } else if (undeclaredThrowable instanceof LojaIntegradaExcecao) {
        throw (LojaIntegradaExcecao) undeclaredThrowable;
      } else {
        throw new LojaIntegradaApiExcecao(undeclaredThrowable.getMessage());
      }

    } catch (FeignException e) {

      log.error(e.getMessage());

      if (e.status() == 401) {
        throw new LojaIntegradaApiNaoAutorizadoExcecao();
      } else if (e.status() == 404) {
        System.err.println("Produto não encontrada ou endpoint errado");
        return null;
      } else {
        throw new LojaIntegradaApiExcecao(e.getMessage());
      }
    }
  }


  /**
   * Creates a product: the request body comes from ProdutoDTO while the result is decoded as
   * ProdutoResponseDTO, a different type, so the fields sent and the fields returned are described
   * by two separate classes.
   */
  public ProdutoResponseDTO produtoCadastrar(ProdutoDTO produto) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    log.info("produtoCadastrar()");
    try {
      ProdutoResponseDTO response = Feign.builder().encoder(new LojaIntegradaCustonEncoder())
                                                   .decoder(new LojaIntegradaCustonDecoder())
                                                   .errorDecoder(new LojaIntegradaErrorDecoder())
                                                   .target(LojaIntegradaWS.class, URL_API)
                                                   .produtoCadastrar(apiConfig.retornaChaveAutenticacao(), produto);
      return response;
    } catch (UndeclaredThrowableException undeclaredThrowableException) {

      final Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();


      if (undeclaredThrowable instanceof LojaIntegradaApiExcecao) {
        throw (LojaIntegradaApiExcecao) undeclaredThrowable;
      } else if (undeclaredThrowable instanceof LojaIntegradaExcecao) {
        throw (LojaIntegradaExcecao) undeclaredThrowable;
      } else {
        throw new LojaIntegradaApiExcecao(undeclaredThrowable.getMessage());
      }

    } catch (FeignException e) {

      log.error(e.getMessage());

      if (e.status() == 401) {
        throw new LojaIntegradaApiNaoAutorizadoExcecao();
      } else if (e.status() == 404) {
        // Unlike the detail and update methods, this 404 message mentions only the endpoint; the
        // result is still null.
        System.err.println("Endpoint errado");
        return null;
      } else {
        throw new LojaIntegradaApiExcecao(e.getMessage());
      }
    }
  }


  /**
   * Updates the product chosen by produto_id with the body built from produto and returns the
   * decoded ProdutoResponseDTO, or null on 404.
   */
  public ProdutoResponseDTO produtoAtualizar(Integer produto_id, ProdutoDTO produto) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    log.info("produtoAtualizar()");
    try {
      ProdutoResponseDTO response = Feign.builder().encoder(new LojaIntegradaCustonEncoder())
                                                   .decoder(new LojaIntegradaCustonDecoder())
                                                   .errorDecoder(new LojaIntegradaErrorDecoder())
                                                   .target(LojaIntegradaWS.class, URL_API)
                                                   .produtoAtualizar(apiConfig.retornaChaveAutenticacao(), produto_id, produto);
      return response;
    } catch (UndeclaredThrowableException undeclaredThrowableException) {

      final Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();


      if (undeclaredThrowable instanceof LojaIntegradaApiExcecao) {
        throw (LojaIntegradaApiExcecao) undeclaredThrowable;
      } else if (undeclaredThrowable instanceof LojaIntegradaExcecao) {
        throw (LojaIntegradaExcecao) undeclaredThrowable;
      } else {
        throw new LojaIntegradaApiExcecao(undeclaredThrowable.getMessage());
      }

    } catch (FeignException e) {

      log.error(e.getMessage());

      if (e.status() == 401) {
        throw new LojaIntegradaApiNaoAutorizadoExcecao();
      } else if (e.status() == 404) {
        System.err.println("Produto não encontrado ou endpoint errado");
        return null;
      } else {
        throw new LojaIntegradaApiExcecao(e.getMessage());
      }
    }
  }


  /**
   * Reads the price data for produto_id and returns the decoded PrecoDTO, or null on 404 after
   * printing to standard error.
   */
  public PrecoDTO precoDetalhar(Integer produto_id) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    log.info("precoDetalhar()");
    try {
      PrecoDTO response = Feign.builder().encoder(new LojaIntegradaCustonEncoder())
                                         .decoder(new LojaIntegradaCustonDecoder())
                                         .errorDecoder(new LojaIntegradaErrorDecoder())
                                         .target(LojaIntegradaWS.class, URL_API)
                                         .precoDetalhar(apiConfig.retornaChaveAutenticacao(), produto_id);
      return response;
    } catch (UndeclaredThrowableException undeclaredThrowableException) {

      final Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();


      if (undeclaredThrowable instanceof LojaIntegradaApiExcecao) {
        throw (LojaIntegradaApiExcecao) undeclaredThrowable;
      } else if (undeclaredThrowable instanceof LojaIntegradaExcecao) {
        throw (LojaIntegradaExcecao) undeclaredThrowable;
      } else {
        throw new LojaIntegradaApiExcecao(undeclaredThrowable.getMessage());
      }

    } catch (FeignException e) {

      log.error(e.getMessage());

      if (e.status() == 401) {
        throw new LojaIntegradaApiNaoAutorizadoExcecao();
      } else if (e.status() == 404) {
        System.err.println("Preco de produto não encontrado ou endpoint errado");
        return null;
      } else {
        throw new LojaIntegradaApiExcecao(e.getMessage());
      }
    }
  }


  /**
   * The id parameter is named preco_id, while precoDetalhar takes produto_id; both are forwarded
   * unchanged, so the value passed must be whatever the matching LojaIntegradaWS method expects.
   * The body comes from PrecoAtualizarDTO and the response is decoded as PrecoDTO.
   */
  public PrecoDTO precoAtualizar(Integer preco_id, PrecoAtualizarDTO preco) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    log.info("precoAtualizar()");
    try {
      PrecoDTO response = Feign.builder().encoder(new LojaIntegradaCustonEncoder())
                                         .decoder(new LojaIntegradaCustonDecoder())
                                         .errorDecoder(new LojaIntegradaErrorDecoder())
                                         .target(LojaIntegradaWS.class, URL_API)
                                         .precoAtualizar(apiConfig.retornaChaveAutenticacao(), preco_id, preco);
      return response;
    } catch (UndeclaredThrowableException undeclaredThrowableException) {

      final Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();


      if (undeclaredThrowable instanceof LojaIntegradaApiExcecao) {
        throw (LojaIntegradaApiExcecao) undeclaredThrowable;
      } else if (undeclaredThrowable instanceof LojaIntegradaExcecao) {
        throw (LojaIntegradaExcecao) undeclaredThrowable;
      } else {
        throw new LojaIntegradaApiExcecao(undeclaredThrowable.getMessage());
      }

    } catch (FeignException e) {

      log.error(e.getMessage());

      if (e.status() == 401) {
        throw new LojaIntegradaApiNaoAutorizadoExcecao();
      } else if (e.status() == 404) {
        System.err.println("Preço de produto não encontrado ou endpoint errado");
        return null;
      } else {
        throw new LojaIntegradaApiExcecao(e.getMessage());
      }
    }
  }


  /**
   * Reads stock for produto_id through produtoEstoqueDetalhar, whose name differs from this
   * wrapper, and returns the decoded ProdutoEstoqueReponseDTO, or null on 404.
   */
  public ProdutoEstoqueReponseDTO estoqueProdutoDetalhar(Integer produto_id) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    log.info("estoqueProdutoDetalhar()");
    try {
      ProdutoEstoqueReponseDTO response = Feign.builder().encoder(new LojaIntegradaCustonEncoder())
                                                         .decoder(new LojaIntegradaCustonDecoder())
                                                         .errorDecoder(new LojaIntegradaErrorDecoder())
                                                         .target(LojaIntegradaWS.class, URL_API)
                                                         .produtoEstoqueDetalhar(apiConfig.retornaChaveAutenticacao(), produto_id);
      return response;
    } catch (UndeclaredThrowableException undeclaredThrowableException) {

      final Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();


      if (undeclaredThrowable instanceof LojaIntegradaApiExcecao) {
        throw (LojaIntegradaApiExcecao) undeclaredThrowable;
      } else if (undeclaredThrowable instanceof LojaIntegradaExcecao) {
        throw (LojaIntegradaExcecao) undeclaredThrowable;
      } else {
        throw new LojaIntegradaApiExcecao(undeclaredThrowable.getMessage());
      }

    } catch (FeignException e) {

      log.error(e.getMessage());

      if (e.status() == 401) {
        throw new LojaIntegradaApiNaoAutorizadoExcecao();
      } else if (e.status() == 404) {
        System.err.println("Estoque de produto não encontrado ou endpoint errado");
        return null;
      } else {
        throw new LojaIntegradaApiExcecao(e.getMessage());
      }
    }
  }


  /**
   * Sends estoque as the body for produto_id and returns the same response type that
   * estoqueProdutoDetalhar returns, so both results can be handled by the same code.
   */
  public ProdutoEstoqueReponseDTO estoqueProdutoAtualizar(Integer produto_id, ProdutoEstoqueDTO estoque) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    log.info("estoqueProdutoAtualizar()");
    try {
      ProdutoEstoqueReponseDTO response = Feign.builder().encoder(new LojaIntegradaCustonEncoder())
                                                         .decoder(new LojaIntegradaCustonDecoder())
                                                         .errorDecoder(new LojaIntegradaErrorDecoder())
                                                         .target(LojaIntegradaWS.class, URL_API)
                                                         .produtoEstoqueAtualizar(apiConfig.retornaChaveAutenticacao(), produto_id, estoque);
      return response;
    } catch (UndeclaredThrowableException undeclaredThrowableException) {

      final Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();


      if (undeclaredThrowable instanceof LojaIntegradaApiExcecao) {
        throw (LojaIntegradaApiExcecao) undeclaredThrowable;
      } else if (undeclaredThrowable instanceof LojaIntegradaExcecao) {
        throw (LojaIntegradaExcecao) undeclaredThrowable;
      } else {
        throw new LojaIntegradaApiExcecao(undeclaredThrowable.getMessage());
      }

    } catch (FeignException e) {

      log.error(e.getMessage());

      if (e.status() == 401) {
        throw new LojaIntegradaApiNaoAutorizadoExcecao();
      } else if (e.status() == 404) {
        System.err.println("Estoque de produto não encontrado ou endpoint errado");
        return null;
      } else {
        throw new LojaIntegradaApiExcecao(e.getMessage());
      }
    }
  }


  /**
   * Reads a customer by numeric id. This overload and the String one are chosen by the argument's
   * static type; a bare null literal matches both and does not compile, so a caller holding null
   * must cast it to pick one.
   */
  public ClienteDTO clienteDetalhar(Integer cliente_id) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    log.info("clienteDetalhar()");
    try {
      ClienteDTO response = Feign.builder().encoder(new LojaIntegradaCustonEncoder())
                                           .decoder(new LojaIntegradaCustonDecoder())
                                           .errorDecoder(new LojaIntegradaErrorDecoder())
                                           .target(LojaIntegradaWS.class, URL_API)
                                           .clienteDetalhar(apiConfig.retornaChaveAutenticacao(), cliente_id);
      return response;
    } catch (UndeclaredThrowableException undeclaredThrowableException) {

      final Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();


      if (undeclaredThrowable instanceof LojaIntegradaApiExcecao) {
        throw (LojaIntegradaApiExcecao) undeclaredThrowable;
      } else if (undeclaredThrowable instanceof LojaIntegradaExcecao) {
        throw (LojaIntegradaExcecao) undeclaredThrowable;
      } else {
        throw new LojaIntegradaApiExcecao(undeclaredThrowable.getMessage());
      }

    } catch (FeignException e) {

      log.error(e.getMessage());

      if (e.status() == 401) {
        throw new LojaIntegradaApiNaoAutorizadoExcecao();
      } else if (e.status() == 404) {
        System.err.println("Cliente não encontrado ou endpoint errado");
        return null;
      } else {
        throw new LojaIntegradaApiExcecao(e.getMessage());
      }
    }
  }


  /**
   * Customer lookup by a string value, forwarded to the String-taking clienteDetalhar in
   * LojaIntegradaWS. It logs the same clienteDetalhar() text as the Integer overload, so the log
   * alone does not show which lookup ran.
   */
  public ClienteDTO clienteDetalhar(String cliente) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    log.info("clienteDetalhar()");
    try {
      ClienteDTO response = Feign.builder().encoder(new LojaIntegradaCustonEncoder())
                                           .decoder(new LojaIntegradaCustonDecoder())
                                           .errorDecoder(new LojaIntegradaErrorDecoder())
                                           .target(LojaIntegradaWS.class, URL_API)
                                           .clienteDetalhar(apiConfig.retornaChaveAutenticacao(), cliente);
      return response;
    } catch (UndeclaredThrowableException undeclaredThrowableException) {

      final Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();


      if (undeclaredThrowable instanceof LojaIntegradaApiExcecao) {
        throw (LojaIntegradaApiExcecao) undeclaredThrowable;
      } else if (undeclaredThrowable instanceof LojaIntegradaExcecao) {
        throw (LojaIntegradaExcecao) undeclaredThrowable;
      } else {
        throw new LojaIntegradaApiExcecao(undeclaredThrowable.getMessage());
      }

    } catch (FeignException e) {

      log.error(e.getMessage());

      if (e.status() == 401) {
        throw new LojaIntegradaApiNaoAutorizadoExcecao();
      } else if (e.status() == 404) {
        System.err.println("Cliente não encontrado ou endpoint errado");
        return null;
      } else {
        throw new LojaIntegradaApiExcecao(e.getMessage());
      }
    }
  }


  /**
   * Reads one order by pedido_id and returns the decoded PedidoDTO, or null on 404 after printing
   * to standard error.
   */
  public PedidoDTO pedidoDetalhar(Integer pedido_id) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    log.info("pedidoDetalhar()");
    try {
      PedidoDTO response = Feign.builder().encoder(new LojaIntegradaCustonEncoder())
                                          .decoder(new LojaIntegradaCustonDecoder())
                                          .errorDecoder(new LojaIntegradaErrorDecoder())
                                          .target(LojaIntegradaWS.class, URL_API)
                                          .pedidoDetalhar(apiConfig.retornaChaveAutenticacao(), pedido_id);
      return response;
    } catch (UndeclaredThrowableException undeclaredThrowableException) {

      final Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();


      if (undeclaredThrowable instanceof LojaIntegradaApiExcecao) {
        throw (LojaIntegradaApiExcecao) undeclaredThrowable;
      } else if (undeclaredThrowable instanceof LojaIntegradaExcecao) {
        throw (LojaIntegradaExcecao) undeclaredThrowable;
      } else {
        throw new LojaIntegradaApiExcecao(undeclaredThrowable.getMessage());
      }

    } catch (FeignException e) {

      log.error(e.getMessage());

      if (e.status() == 401) {
        throw new LojaIntegradaApiNaoAutorizadoExcecao();
      } else if (e.status() == 404) {
        System.err.println("Pedido não encontrado ou endpoint errado");
        return null;
      } else {
        throw new LojaIntegradaApiExcecao(e.getMessage());
      }
    }
  }


  /**
   * Lists orders filtered by situacao_id. Unlike most methods here, a 404 throws
   * LojaIntegradaApiExcecao with a fixed message instead of returning null, so callers of the
   * order listings handle an exception rather than a null in that case.
   */
  public PedidoListaDTO pedidoListarPorSituacao(Integer situacao_id) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    // The log text is pedidoListar(), shorter than the method name.
    log.info("pedidoListar()");
    try {
      PedidoListaDTO response = Feign.builder().encoder(new LojaIntegradaCustonEncoder())
                                               .decoder(new LojaIntegradaCustonDecoder())
                                               .errorDecoder(new LojaIntegradaErrorDecoder())
                                               .target(LojaIntegradaWS.class, URL_API)
                                               .pedidoListarPorSituacao(apiConfig.retornaChaveAutenticacao(), situacao_id);
      return response;
    } catch (UndeclaredThrowableException undeclaredThrowableException) {

      final Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();


      if (undeclaredThrowable instanceof LojaIntegradaApiExcecao) {
        throw (LojaIntegradaApiExcecao) undeclaredThrowable;
      } else if (undeclaredThrowable instanceof LojaIntegradaExcecao) {
        throw (LojaIntegradaExcecao) undeclaredThrowable;
      } else {
        throw new LojaIntegradaApiExcecao(undeclaredThrowable.getMessage());
      }

    } catch (FeignException e) {

      log.error(e.getMessage());

      if (e.status() == 401) {
        throw new LojaIntegradaApiNaoAutorizadoExcecao();
      } else if (e.status() == 404) {
        // The fixed message replaces the Feign message, so the server's text for this 404 survives
        // only in the log.error entry.
        throw new LojaIntegradaApiExcecao("EndPoint não encontrado");
      } else {
        throw new LojaIntegradaApiExcecao(e.getMessage());
      }
    }
  }


  /**
   * Lists orders with no filter argument; its error handling matches pedidoListarPorSituacao,
   * including the exception thrown on 404.
   */
  public PedidoListaDTO pedidoListarTodos() throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    log.info("pedidoListarTodos()");
    try {
      PedidoListaDTO response = Feign.builder().encoder(new LojaIntegradaCustonEncoder())
                                               .decoder(new LojaIntegradaCustonDecoder())
                                               .errorDecoder(new LojaIntegradaErrorDecoder())
                                               .target(LojaIntegradaWS.class, URL_API)
                                               .pedidoListarTodos(apiConfig.retornaChaveAutenticacao());
      return response;
    } catch (UndeclaredThrowableException undeclaredThrowableException) {

      final Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();


      if (undeclaredThrowable instanceof LojaIntegradaApiExcecao) {
        throw (LojaIntegradaApiExcecao) undeclaredThrowable;
      } else if (undeclaredThrowable instanceof LojaIntegradaExcecao) {
        throw (LojaIntegradaExcecao) undeclaredThrowable;
      } else {
        throw new LojaIntegradaApiExcecao(undeclaredThrowable.getMessage());
      }

    } catch (FeignException e) {

      log.error(e.getMessage());

      // Here 404 throws like any other non-401 status but with a fixed message, while 401 still
      // maps to the unauthorized exception.
      if (e.status() == 401) {
        throw new LojaIntegradaApiNaoAutorizadoExcecao();
      } else if (e.status() == 404) {
        throw new LojaIntegradaApiExcecao("EndPoint não encontrado");
      } else {
        throw new LojaIntegradaApiExcecao(e.getMessage());
      }
    }
  }


  /**
   * Changes an order's status using the body from situacao and returns the decoded
   * PedidoSituacaoDTO. Its throws clause leaves out LojaIntegradaExcecao, which matches the catch
   * below, where every wrapped exception is converted to LojaIntegradaApiExcecao. A 404 still
   * returns null.
   */
  public PedidoSituacaoDTO pedidoAtualizarSituacao(Integer pedido_id, PedidoAlterarSituacaoDTO situacao) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao {
    log.info("pedidoAtualizarSituacao()");
    try {
      PedidoSituacaoDTO response = Feign.builder().encoder(new LojaIntegradaCustonEncoder())
                                                  .decoder(new LojaIntegradaCustonDecoder())
                                                  .errorDecoder(new LojaIntegradaErrorDecoder())
                                                  .target(LojaIntegradaWS.class, URL_API)
                                                  .pedidoAtualizarSituacao(apiConfig.retornaChaveAutenticacao(), pedido_id, situacao);
      return response;
    } catch (UndeclaredThrowableException undeclaredThrowableException) {

      // Only this method logs the wrapper in this branch; the others log solely in the
      // FeignException branch.
      log.error("Error: " + undeclaredThrowableException.getMessage());

      final Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();


      // No instanceof checks here: whatever was wrapped leaves as a new LojaIntegradaApiExcecao
      // with just its message, so a caller of this method cannot catch the original exception
      // type.
      throw new LojaIntegradaApiExcecao(undeclaredThrowable.getMessage());


    } catch (FeignException e) {

      log.error(e.getMessage());

      if (e.status() == 401) {
        // 401 and other statuses map exactly as in the other methods; only the wrapped-exception
        // path differs.
        throw new LojaIntegradaApiNaoAutorizadoExcecao();
      } else if (e.status() == 404) {
        System.err.println("Pedido não encontrado ou endpoint errado");
        // As in the detail methods, null here means a 404, so a caller changing a status should
        // treat a null result as an update that was not confirmed.
        return null;
      } else {
        throw new LojaIntegradaApiExcecao(e.getMessage());
      }
    }
  }
}
